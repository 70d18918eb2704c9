// Compile-level stand-in for WorkManager's Data (work input/output) under a shrunk name (library internals reached only by merged
// library cases).
package data;

public final class WorkData {
    public static final WorkData EMPTY = new WorkData(new byte[0]);

    public final byte[] bytes;

    public WorkData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static WorkData fromBytes(byte[] bytes) {
        return bytes == null ? EMPTY : new WorkData(bytes);
    }
}
