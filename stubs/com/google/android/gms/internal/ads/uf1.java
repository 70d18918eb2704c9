// Compile-level stand-in for a library internal under its shrunk name (reached only by merged library
// cases): a log tag and the platform it was made for.
package com.google.android.gms.internal.ads;

public class uf1 {
    public final String tag;
    public final int platform;

    public uf1(String tag, int platform) {
        this.tag = tag;
        this.platform = platform;
    }
}
