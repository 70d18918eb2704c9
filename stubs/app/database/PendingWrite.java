// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// A user write not yet acknowledged by the server: an overwrite or a merge.
package app.database;

import app.snapshot.SnapshotNode;

public class PendingWrite {
    public final long writeId;
    public final WriteRecord path;
    private final SnapshotNode overwrite;
    private final MergeData merge;

    public PendingWrite(long writeId, WriteRecord path, SnapshotNode overwrite, MergeData merge) {
        this.writeId = writeId;
        this.path = path;
        this.overwrite = overwrite;
        this.merge = merge;
    }

    public boolean isOverwrite() {
        return overwrite != null;
    }

    public SnapshotNode getOverwrite() {
        return overwrite;
    }

    public MergeData getMerge() {
        return merge;
    }
}
