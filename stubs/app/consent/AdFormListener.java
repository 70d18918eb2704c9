// Stand-in for the Realtime Database's app-check token listener (Firebase internals under a merged
// name; reached only by the session-setup case of TaskRunnable).
package app.consent;

import app.database.SyncSession;

public class AdFormListener {
    public final SyncSession session;

    public AdFormListener(SyncSession session) {
        this.session = session;
    }
}
