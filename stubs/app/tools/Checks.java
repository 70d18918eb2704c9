// Stand-in for a library's assertion helper (internals of the merged TaskRunnable cases).
package app.tools;

public final class Checks {
    private Checks() {
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
