// Compile-level stand-in for Firestore's internal Assert helper (library internals reached only by merged library cases).
package checks;

public class Assert {
    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw fail(format, args);
        }
    }

    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }
}
