/*
 * Runs one query on the database it is given and turns each favourite row of LOVE_DETAILS into a
 * QuoteModel, highest ID first. It hands the list to the result callback once per execute, even
 * when the query fails. If the query fails part way, the callback gets the rows read before the
 * error.
 */
package bookmark;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galnonia.beenlovememory.models.QuoteModel;

import java.util.ArrayList;

import app.memory.util.AppUtils;
import db.query.DatabaseTask;
import tb.ResultCallback;
import velvotor.client.ListenerTask;

/** Reads the quotes marked favourite in LOVE_DETAILS. */
public final class FavouritesQuery implements DatabaseTask {
    public final ListenerTask database;
    public final ResultCallback resultHandler;

    public FavouritesQuery(ListenerTask database, ResultCallback resultHandler) {
        this.database = database;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void execute(SQLiteDatabase db) {
        ArrayList<QuoteModel> quotes = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The flag is passed as a bound argument rather than written into the SQL text. ORDER
            // BY ID DESC puts the newest ids first.
            cursor = db.rawQuery("select * from LOVE_DETAILS WHERE FAVOURITE = ? order by ID DESC",
                    new String[]{"1"});
            if (cursor != null && cursor.moveToFirst()) {
                // Column indexes are looked up once, before the loop, because they are the same
                // for every row of the cursor.
                int idIndex = cursor.getColumnIndex("ID");
                int categoryIdIndex = cursor.getColumnIndex("CATEGORY_ID");
                int descIndex = cursor.getColumnIndex("DESCRIPTION");
                int readIndex = cursor.getColumnIndex("READ");
                int favIndex = cursor.getColumnIndex("FAVOURITE");
                do {
                    QuoteModel quoteModel = new QuoteModel();
                    quoteModel.id = cursor.getInt(idIndex);
                    quoteModel.typeId = cursor.getInt(categoryIdIndex);
                    quoteModel.status = cursor.getString(readIndex);
                    quoteModel.read = cursor.getString(readIndex);
                    quoteModel.favourite = cursor.getString(favIndex);
                    quoteModel.description = cursor.getString(descIndex);
                    quotes.add(quoteModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs only after the cursor is closed in finally. When no row matched, an empty list goes
        // out.
        resultHandler.onResult(quotes);
    }
}
