// Compile-level stand-in for a library's null-check helper (library internals reached only by merged library cases).
package suppliers;

public class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
