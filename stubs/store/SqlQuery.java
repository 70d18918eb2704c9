// Compile-level stand-in for Firestore's SQLitePersistence.Query (library internals reached only by merged library cases).
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Consumer;
import java.util.function.Function;

public class SqlQuery {
    public final SQLiteDatabase db;
    public final String sql;
    private String[] args = new String[0];

    public SqlQuery(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    /**
     * Binds every value as text, and a null fails; Firestore binds nulls, numbers and blobs by
     * type.
     */
    public SqlQuery bind(Object... values) {
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = values[i] == null ? null : String.valueOf(values[i]);
        }
        return this;
    }

    public Cursor startCursor() {
        return db.rawQuery(sql, args);
    }

    /** Hands every row to the consumer; gives the number of rows. */
    public int forEach(Consumer<Cursor> consumer) {
        int count = 0;
        try (Cursor cursor = startCursor()) {
            while (cursor.moveToNext()) {
                count++;
                consumer.accept(cursor);
            }
        }
        return count;
    }

    /** The first row mapped by the function, or null when there is no row. */
    public Object firstValue(Function<Cursor, Object> mapper) {
        try (Cursor cursor = startCursor()) {
            return cursor.moveToFirst() ? mapper.apply(cursor) : null;
        }
    }
}
