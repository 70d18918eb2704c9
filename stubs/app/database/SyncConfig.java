// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
package app.database;

public class SyncConfig {
    public final String host;
    public final String namespace;
    public final boolean secure;

    public SyncConfig(String host, String namespace, boolean secure) {
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
    }
}
