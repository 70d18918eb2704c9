// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// Listens for the session's info tree.
package app.database;

public class ListenerAdapter {
    public final SyncSession session;

    public ListenerAdapter(SyncSession session) {
        this.session = session;
    }
}
