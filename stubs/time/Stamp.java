// Compile-level stand-in for Firebase's Timestamp inside a SnapshotVersion (library internals reached only by merged library cases).
package time;

public class Stamp {
    public final long seconds;
    public final int nanos;

    public Stamp(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
}
