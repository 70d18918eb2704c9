// Compile-level stand-in for the analytics event-parameter proto under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

public class l2 {
    public static k2_2 u() {
        return new k2_2();
    }
}
