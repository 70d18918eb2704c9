// Compile-level stand-in for a mobile ads SDK internal under its shrunk name (not served by any registry;
// reached only by merged library cases): a tagged holder made with its kind.
package com.google.android.gms.internal.ads;

public class d0 {
    public final int kind;

    public d0(int kind) {
        this.kind = kind;
    }
}
