// Compile-level stand-in for protobuf-lite's IntArrayList under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

public class h0_2 {
    public static final Internal.IntList B = GeneratedMessageLite.emptyIntList();
}
