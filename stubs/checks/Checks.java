// Compile-level stand-in for Guava/gRPC-style precondition checks (library internals reached only by merged library cases).
package checks;

public class Checks {
    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
