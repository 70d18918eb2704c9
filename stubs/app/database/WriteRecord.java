// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// The path a write goes to.
package app.database;

public class WriteRecord {
    public final String path;

    public WriteRecord(String path) {
        this.path = path;
    }

    public String toWireFormat() {
        return path;
    }
}
