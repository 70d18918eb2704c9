// Compile-level stand-in for protobuf-lite's ByteString under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

public class k_2 {
    public final byte[] bytes;

    public k_2(byte[] bytes) {
        // Keeps the caller's array uncopied; protobuf's ByteString.copyFrom copies it.
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }
}
