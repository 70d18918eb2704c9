package mapping;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import app.listeners.ActionCallback;
import app.memory.util.AppUtils;
import db.query.DatabaseOpenHelper;

/**
 * Runs first on the database thread: builds the helper for the local quotes database (lb.db) and
 * hands it to the holder that later runs queries on it. Nothing is opened here, so a database that
 * has not been downloaded yet is not created empty.
 */
public final class InitTask implements Runnable {
    public static final String DATABASE_NAME = "lb.db";

    public final Context context;
    public final int version;
    public final Object holder;

    public InitTask(Context context, int version, Object holder) {
        // The application context is kept so a screen passed in is not held by this long-lived
        // task.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.version = version;
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            // SQLiteOpenHelper rejects versions below 1, so a zero or negative version becomes 1.
            int dbVersion = Math.max(1, version);
            // The file comes from a download and may carry a higher user_version; opening it
            // with a lower one would make SQLiteOpenHelper refuse to downgrade.
            File file = context.getDatabasePath(DATABASE_NAME);
            if (file.exists()) {
                SQLiteDatabase db = null;
                try {
                    // Read-only, so reading the version never changes the downloaded file.
                    db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                    dbVersion = Math.max(dbVersion, db.getVersion());
                } catch (Exception e) {
                    // An unreadable file leaves dbVersion at the given version.
                    AppUtils.logException(e);
                } finally {
                    if (db != null) {
                        db.close();
                    }
                }
            }
            DatabaseOpenHelper helper = new DatabaseOpenHelper(context, DATABASE_NAME, dbVersion, null, null);
            // Any other kind of holder gets no helper.
            if (holder instanceof ActionCallback) {
                ((ActionCallback) holder).target = helper;
            } else if (holder instanceof w7.f_2) {
                ((w7.f_2) holder).target = helper;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
