// Compile-level stand-in for the Realtime Database's Utilities.hardAssert (library internals reached only by merged library cases).
package tree;

public class SyncAssert {
    public static void hardAssert(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
