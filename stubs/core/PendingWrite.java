// Compile-level stand-in for the Realtime Database's UserWriteRecord (library internals reached only by merged library cases).
package core;

public class PendingWrite {
    public final long writeId;
    public final boolean visible;

    public PendingWrite(long writeId, boolean visible) {
        this.writeId = writeId;
        this.visible = visible;
    }
}
