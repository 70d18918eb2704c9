// Compile-level stand-in for protobuf-lite's Internal (the app's code was shrunk against protobuf's internals, which the served protobuf-javalite does not expose).
package com.google.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Internal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Internal() {
    }

    /** A list of int field values. */
    public interface IntList extends List<Integer> {
    }
}
