// Compile-level stand-in for Firestore's internal Assert/Preconditions helpers (library internals reached only by merged library cases).
package checks;

public class ViewUtils {
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw fail(message);
        }
    }

    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }
}
