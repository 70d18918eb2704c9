// Compile-level stand-in for protobuf-lite's MapEntryLite descriptor under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

public class y0_2 {
    public final Object keyType;
    public final Object valueType;
    public final Object defaultValue;

    public y0_2(Object keyType, Object valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
