// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// Applies a restored overwrite to the local tree; gives the events raised (none in the stand-in).
package app.database;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.snapshot.SnapshotNode;

public class OverwriteHandler implements Callable<List<Object>> {
    public final SyncCallbackQueue tree;
    public final WriteRecord path;
    public final SnapshotNode overwrite;
    public final long writeId;
    public final SnapshotNode resolved;

    public OverwriteHandler(SyncCallbackQueue tree, WriteRecord path, SnapshotNode overwrite, long writeId, SnapshotNode resolved) {
        this.tree = tree;
        this.path = path;
        this.overwrite = overwrite;
        this.writeId = writeId;
        this.resolved = resolved;
    }

    @Override
    public List<Object> call() {
        return Collections.emptyList();
    }
}
