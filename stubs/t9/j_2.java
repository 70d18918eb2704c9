// Compile-level stand-in for the Realtime Database's Utilities under its shrunk name (library internals reached only by merged library cases): b() is
// hardAssert.
package t9;

public final class j_2 {
    private j_2() {
    }

    public static void b(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
