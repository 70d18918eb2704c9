// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// Listens for auth-token changes and server data on behalf of a session.
package app.database;

public class ReadListener {
    public final SyncSession session;

    public ReadListener(SyncSession session) {
        this.session = session;
    }
}
