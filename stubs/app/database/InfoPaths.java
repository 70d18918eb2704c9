// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
package app.database;

import app.snapshot.ChildKey;

public final class InfoPaths {
    public static final ChildKey CONNECTED = new ChildKey("connected");
    public static final ChildKey AUTHENTICATED = new ChildKey("authenticated");

    private InfoPaths() {
    }
}
