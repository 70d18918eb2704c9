// Compile-level stand-in for protobuf-lite's Internal constants under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

import java.nio.charset.Charset;

public class l0_2 {
    public static final Charset a = Internal.UTF_8;
}
