// Stand-in for the Kotlin runtime's string concatenation helper (Intrinsics.stringPlus) under a
// shrunk name.
package o5;

public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String concat(String prefix, Object value) {
        return String.valueOf(prefix) + value;
    }
}
