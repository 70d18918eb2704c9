// Compile-level stand-in for Firestore's AsyncQueue.TimerId (library internals reached only by merged library cases).
package support;

public enum TimerKind {
    INDEX_BACKFILL
}
