// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// One connection to the database and the state built around it.
package app.database;

import java.util.HashMap;
import java.util.Map;

import app.connection.SslCacheSetup;
import app.logging.LogWrapper;
import app.measurement.AnalyticsSink;
import app.memory.util.AppPreferences;
import app.snapshot.ChildKey;
import velvotor.client.ListenerTask;

public class SyncSession {
    public final SyncConfig config;
    public final SyncDatabase database;
    public final Object serverClock = new Object();
    public final LogWrapper logger = new LogWrapper("Persistence");
    public final Map<String, Object> info = new HashMap<>();
    public SslCacheSetup connection;
    public ListenerTask listenerTask;
    public AnalyticsSink sink;
    public AppPreferences preferences;
    public SyncCallbackQueue infoSyncTree;
    public SyncCallbackQueue serverSyncTree;

    public SyncSession(SyncConfig config, SyncDatabase database) {
        this.config = config;
        this.database = database;
    }

    public void updateInfo(ChildKey key, Object value) {
        info.put(key.name, value);
    }
}
