// Compile-level stand-in for Play services' Preconditions (library internals reached only by merged library cases).
package common;

public class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
