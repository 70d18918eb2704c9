// Compile-level stand-in for the analytics event-parameter proto builder under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

public class k2_2 {
    public String name = "";
    public Object value;

    public k2_2 h(String name) {
        this.name = name;
        return this;
    }
}
