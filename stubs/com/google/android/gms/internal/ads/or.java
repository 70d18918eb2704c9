// Compile-level stand-in for a mobile ads SDK internal under its shrunk name (not served by any registry;
// reached only by merged library cases): the app settings JSON and when it was last updated.
package com.google.android.gms.internal.ads;

public class or {
    public final String e;
    public final long f;

    public or(String json, long lastUpdateMs) {
        this.e = json;
        this.f = lastUpdateMs;
    }
}
