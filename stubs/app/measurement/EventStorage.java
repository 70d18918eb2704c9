// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// The local event store, kept in an in-memory SQLite database.
package app.measurement;

import android.database.sqlite.SQLiteDatabase;

public class EventStorage {
    public final Object core;
    public final EventProcessor owner;
    private SQLiteDatabase database;

    public EventStorage(Object core, EventProcessor owner) {
        this.core = core;
        this.owner = owner;
    }

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE IF NOT EXISTS default_event_params (app_id TEXT PRIMARY KEY, parameters BLOB)");
        }
        return database;
    }
}
