// Compile-level stand-in for Firestore's index backfiller scheduler (library internals reached only by merged library cases).
package local;

public interface BackfillScheduler {
    void start();
}
