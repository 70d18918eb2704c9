// Compile-level stand-in for Firestore's Persistence (library internals reached only by merged library cases).
package local;

public class LocalPersistence {
    /** Runs the operation; the stand-in has no transaction of its own around it. */
    public void runTransaction(String action, Runnable operation) {
        operation.run();
    }
}
