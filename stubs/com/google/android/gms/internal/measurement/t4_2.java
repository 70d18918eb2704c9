// Compile-level stand-in for an analytics task wrapper under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

public class t4_2 {
    public final Object dispatcher;

    public t4_2(Object dispatcher) {
        this.dispatcher = dispatcher;
    }
}
