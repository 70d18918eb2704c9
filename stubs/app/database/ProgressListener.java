// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// Told how a restored write ended on the server.
package app.database;

public class ProgressListener {
    public final SyncSession session;
    public final int kind;
    public final PendingWrite write;
    public String status;

    public ProgressListener(SyncSession session, int kind, PendingWrite write) {
        this.session = session;
        this.kind = kind;
        this.write = write;
    }

    public void onRequestResult(String status, String reason) {
        this.status = status;
    }
}
