// Compile-level stand-in for protobuf-lite's Parser (the app's code was shrunk against protobuf's internals, which the served protobuf-javalite does not expose).
package com.google.protobuf;

public interface Parser {
}
