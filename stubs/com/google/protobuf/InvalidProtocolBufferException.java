// Compile-level stand-in for protobuf-lite's InvalidProtocolBufferException (the app's code was shrunk against protobuf's internals, which the served protobuf-javalite does not expose).
package com.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
