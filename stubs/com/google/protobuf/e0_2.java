// Compile-level stand-in for protobuf-lite's GeneratedMessageLite under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

public abstract class e0_2 extends a_2 {
}
