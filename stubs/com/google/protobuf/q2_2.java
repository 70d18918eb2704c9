// Compile-level stand-in for protobuf-lite's WireFormat.FieldType under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

public class q2_2 {
    /** STRING. */
    public static final q2_2 A = new q2_2("STRING", 2);

    public final String name;
    public final int wireType;

    public q2_2(String name, int wireType) {
        this.name = name;
        this.wireType = wireType;
    }
}
