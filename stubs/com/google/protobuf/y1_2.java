// Compile-level stand-in for protobuf-lite's Timestamp.Builder under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

public class y1_2 extends b0_2 {
    public y1_2() {
        super(new z1_2());
    }
}
