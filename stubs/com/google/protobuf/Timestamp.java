// Compile-level stand-in for protobuf's Timestamp well-known type (the app's code was shrunk against protobuf's internals, which the served protobuf-javalite does not expose).
package com.google.protobuf;

public final class Timestamp extends z1_2 {
    private static final Timestamp DEFAULT_INSTANCE = new Timestamp();

    public static Timestamp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
