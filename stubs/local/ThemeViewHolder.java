// Compile-level stand-in for Firestore's SQLitePersistence (library internals reached only by merged library cases).
package local;

import android.database.sqlite.SQLiteDatabase;

import store.SqlQuery;

public class ThemeViewHolder {
    public final SQLiteDatabase db;

    public ThemeViewHolder(SQLiteDatabase db) {
        this.db = db;
    }

    public void executeSql(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    public SqlQuery prepareQuery(String sql) {
        return new SqlQuery(db, sql);
    }
}
