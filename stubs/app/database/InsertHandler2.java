// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// Resolves server values for one write path.
package app.database;

public class InsertHandler2 {
    public final SyncCallbackQueue tree;
    public final WriteRecord path;

    public InsertHandler2(SyncCallbackQueue tree, WriteRecord path) {
        this.tree = tree;
        this.path = path;
    }
}
