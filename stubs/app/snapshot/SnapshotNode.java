// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// A node holding a plain value.
package app.snapshot;

public class SnapshotNode {
    public final Object value;

    public SnapshotNode(Object value) {
        this.value = value;
    }

    public Object getValue(boolean withPriority) {
        return value;
    }
}
