// Compile-level stand-in for WorkManager's WorkDatabase (a Room database) under a shrunk name (library internals reached only by merged
// library cases).
package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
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

    /**
     * No opt-out here, unlike Room, which skips this check when the database allows main-thread
     * queries.
     */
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

    /** Room's query(db, query, maybeCopy): runs the query with its bound values (null binds SQL NULL). */
    public Cursor query(final SqlQuery query, boolean maybeCopy) {
        // maybeCopy is ignored here, unlike Room, which may copy the result into an in-memory
        // cursor.
        return sqlite.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery program) {
                for (int i = 1; i < query.args.length; i++) {
                    Object value = query.args[i];
                    if (value == null) {
                        program.bindNull(i);
                    } else {
                        program.bindString(i, String.valueOf(value));
                    }
                }
                return new SQLiteCursor(driver, editTable, program);
            }
        }, query.sql, null, null);
    }
}
