// Compile-level stand-in for WorkManager's WorkDatabase (a Room database) under a shrunk name (library internals reached only by merged
// library cases).
package db;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import work.WorkInfoDao;

public class Database {
    public final SQLiteDatabase sqlite;

    public Database(SQLiteDatabase sqlite) {
        this.sqlite = sqlite;
    }

    public WorkInfoDao workInfoDao() {
        return new WorkInfoDao(this);
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread.");
        }
    }

    public void beginTransaction() {
        sqlite.beginTransaction();
    }

    public void setTransactionSuccessful() {
        sqlite.setTransactionSuccessful();
    }

    public void endTransaction() {
        sqlite.endTransaction();
    }
}
