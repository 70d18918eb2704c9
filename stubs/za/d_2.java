// Compile-level stand-in for Firestore's internal Assert / Preconditions helpers under their shrunk
// name (library internals reached only by merged library cases).
package za;

public final class d_2 {
    private d_2() {
    }

    /** checkNotNull with the argument's name. */
    public static void n(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    /** fail: always throws. */
    public static AssertionError C(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    /** hardAssert */
    public static void K(boolean condition, String format, Object... args) {
        if (!condition) {
            throw C(format, args);
        }
    }
}
