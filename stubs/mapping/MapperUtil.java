// Compile-level stand-in for a Firestore mapper helper under a shrunk name (library internals reached
// only by merged library cases).
package mapping;

public final class MapperUtil {
    /** Flags read before the parse errors are built (none are set). */
    public static final int FLAGS = 0;

    private MapperUtil() {
    }
}
