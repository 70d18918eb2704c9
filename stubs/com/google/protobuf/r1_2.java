// Compile-level stand-in for protobuf-lite's Schema under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

import java.io.IOException;

public interface r1_2 {
    /** Writes the message through the writer. */
    void b(Object message, Object writer) throws IOException;
}
