// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// Applies a restored merge to the local tree; gives the events raised (none in the stand-in).
package app.database;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class MergeTask2 implements Callable<List<Object>> {
    public final SyncCallbackQueue tree;
    public final WriteRecord path;
    public final MergeData merge;
    public final long writeId;
    public final MergeData resolved;

    public MergeTask2(SyncCallbackQueue tree, WriteRecord path, MergeData merge, long writeId, MergeData resolved) {
        this.tree = tree;
        this.path = path;
        this.merge = merge;
        this.writeId = writeId;
        this.resolved = resolved;
    }

    @Override
    public List<Object> call() {
        return Collections.emptyList();
    }
}
