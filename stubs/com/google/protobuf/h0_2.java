// Compile-level stand-in for protobuf-lite's IntArrayList under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

import java.util.AbstractList;

public class h0_2 extends AbstractList<Integer> implements Internal.IntList {
    /** The shared empty list. */
    public static final Internal.IntList B = new h0_2();

    @Override
    public Integer get(int index) {
        throw new IndexOutOfBoundsException("Index:" + index + ", Size:0");
    }

    @Override
    public int size() {
        // Always 0 in this stub; protobuf's IntArrayList grows as ints are added.
        return 0;
    }
}
