// Compile-level stand-in for a Kotlin/stdlib string-builder helper under a shrunk name (reached only
// by merged library cases).
package text;

public final class TextBuilders {

    private TextBuilders() {
    }

    /** A builder holding first followed by second. */
    public static StringBuilder join(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
