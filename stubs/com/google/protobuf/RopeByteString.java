// Compile-level stand-in for protobuf's RopeByteString (the concatenation tree of two byte strings), whose internals the app's code uses and the served protobuf-javalite does not expose.
package com.google.protobuf;

public final class RopeByteString extends ByteString {
    /** minLengthByNumber[depth]: the shortest length a balanced tree of that depth may have (Fibonacci numbers from 1, 1). */
    public static final int[] minLengthByNumber;

    static {
        int[] lengths = new int[47];
        lengths[0] = 1;
        lengths[1] = 1;
        for (int i = 2; i < lengths.length; i++) {
            long next = (long) lengths[i - 1] + lengths[i - 2];
            lengths[i] = next > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) next;
        }
        minLengthByNumber = lengths;
    }

    public final ByteString left;
    public final ByteString right;
    public final int totalLength;
    public final int treeDepth;

    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.treeDepth = Math.max(depth(left), depth(right)) + 1;
    }

    private static int depth(ByteString s) {
        return s instanceof RopeByteString ? ((RopeByteString) s).treeDepth : 0;
    }

    public static int minLength(int depth) {
        return depth >= minLengthByNumber.length ? Integer.MAX_VALUE : minLengthByNumber[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[totalLength];
        byte[] a = left.toByteArray();
        byte[] b = right.toByteArray();
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(treeDepth);
    }
}
