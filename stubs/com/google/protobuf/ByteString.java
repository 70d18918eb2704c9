// Compile-level stand-in for protobuf's ByteString (the app's code uses its rope internals, which the served protobuf-javalite does not expose).
package com.google.protobuf;

import java.util.Arrays;

public abstract class ByteString {
    public static final ByteString EMPTY = new Literal(new byte[0]);

    public static ByteString copyFrom(byte[] bytes) {
        return new Literal(bytes.clone());
    }

    public abstract int size();

    public abstract byte[] toByteArray();

    /** Whether the tree under this string is balanced; a flat string always is. */
    public abstract boolean isBalanced();

    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteString && Arrays.equals(toByteArray(), ((ByteString) o).toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toByteArray());
    }

    /** A flat byte string. */
    static final class Literal extends ByteString {
        private final byte[] bytes;

        Literal(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public byte[] toByteArray() {
            return bytes.clone();
        }

        @Override
        public boolean isBalanced() {
            return true;
        }
    }
}
