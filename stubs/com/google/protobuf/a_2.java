// Compile-level stand-in for protobuf-lite's AbstractMessageLite under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class a_2 {
    /** Writes the message's fields; a message with no known fields writes nothing. */
    public void writeTo(r_2 output) throws IOException {
    }

    /** toByteArray. */
    public byte[] d() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            r_2 output = new r_2(bytes);
            writeTo(output);
            output.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
        }
    }
}
