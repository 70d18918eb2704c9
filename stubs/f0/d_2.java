// Compile-level stand-in for R8's helpers on enums compiled to ints (1-based) under their shrunk name
// (library internals reached only by merged library cases).
package f0;

public final class d_2 {
    private d_2() {
    }

    /** Whether an int enum value is the given value. */
    public static boolean b(int value, int other) {
        return value == other;
    }

    /** The ordinal of an int enum value. */
    public static int d(int value) {
        return value - 1;
    }
}
