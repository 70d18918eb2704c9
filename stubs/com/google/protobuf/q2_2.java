// Compile-level stand-in for protobuf-lite's WireFormat.FieldType under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

public class q2_2 {
    public static final WireFormat.FieldType A = WireFormat.FieldType.STRING;
}
