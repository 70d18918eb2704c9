// Compile-level stand-in for a Firestore local-store migration step (library internals reached only by merged library cases).
package local;

public interface MigrationTask {
    void run();
}
