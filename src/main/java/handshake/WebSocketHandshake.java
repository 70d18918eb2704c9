package handshake;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.memory.util.AppUtils;
import db.query.DatabaseTask;
import velvotor.client.ListenerTask;

/**
 * Writes one flag of a quote: UPDATE LOVE_DETAILS SET column = value WHERE ID = id. Only the READ
 * and FAVOURITE columns are written.
 */
public final class WebSocketHandshake implements DatabaseTask {
    public final ListenerTask database;
    public final String column;
    public final String value;
    public final String id;

    public WebSocketHandshake(ListenerTask database, String column, String value, String id) {
        this.database = database;
        this.column = column;
        this.value = value;
        this.id = id;
    }

    @Override
    public final void execute(SQLiteDatabase db) {
        try {
            // column goes into the update as given, so only these two names are let through and
            // any other is dropped without error.
            if (!"READ".equals(column) && !"FAVOURITE".equals(column)) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(column, value);
            // id is bound as an argument; if no row matches, nothing changes and no error is
            // raised.
            db.update("LOVE_DETAILS", values, "ID = ?", new String[]{id});
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
