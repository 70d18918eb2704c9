// Compile-level stand-in for a mobile ads SDK internal under its shrunk name (not served by any registry;
// reached only by merged library cases): the result wrapping a j8_2.
package com.google.android.gms.internal.ads;

public class k8_2 {
    public final j8_2 info;

    public k8_2(j8_2 info) {
        this.info = info;
    }
}
