// Compile-level stand-in for the analytics event-evaluation (EES) error under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

public class v0_2 extends Exception {
    public v0_2(String message) {
        super(message);
    }
}
