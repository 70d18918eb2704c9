// Compile-level stand-in for a small protobuf-lite message under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

public class d_2 extends e0_2 {
    private static final d_2 DEFAULT_INSTANCE = new d_2();

    public static d_2 x() {
        return DEFAULT_INSTANCE;
    }
}
