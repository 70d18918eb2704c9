/*
 * Loads quote rows from LOVE_DETAILS for a set of categories and passes them to a ResultCallback
 * as a list of QuoteModel. Mode 0 fetches up to 250 random rows of one category, and any other
 * mode fetches a single random unread row with a short description. Each path builds a fresh list,
 * logs any exception, and then calls the callback, so a failed query still reports an empty or
 * partial list.
 */
package db.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galnonia.beenlovememory.models.QuoteModel;

import java.util.ArrayList;

import tb.ResultCallback;

import app.memory.util.AppUtils;

public final class DetailsQuery implements DatabaseTask {
    public final ResultCallback resultHandler;
    public final int mode;
    /**
     * Inserted verbatim into the SQL text, so it must already be valid there: a comma-separated id
     * list such as "3,7" for the IN clause, or one number for mode 0's equality test.
     */
    public final String categoryIds;

    public DetailsQuery(String categoryIds, ResultCallback resultHandler, int mode) {
        this.mode = mode;
        this.categoryIds = categoryIds;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void execute(SQLiteDatabase database) {
        switch (mode) {
            // Listed first but still matched only when mode is not 0; Java checks every case label
            // before falling to default, whatever the order in the source.
            default: {
                ArrayList<QuoteModel> detailsModels = new ArrayList<>();
                try {
                    // LIMIT 1 keeps the list at zero or one item. READ != 1 skips rows marked
                    // read, and rows whose READ is NULL are skipped too, because in SQL that
                    // comparison yields NULL rather than true.
                    String sql = "select * from LOVE_DETAILS "
                            + "WHERE CATEGORY_ID IN (" + categoryIds + ")"
                            + " AND LENGTH(DESCRIPTION) <= 160 AND READ != 1 "
                            + "order by RANDOM()"
                            + " LIMIT 1";
                    Cursor cursor = database.rawQuery(sql, null);

                    // moveToFirst returns false on an empty result, so the do-while body runs only
                    // when at least one row exists.
                    if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                        do {
                            int idIndex = cursor.getColumnIndex("ID");
                            int categoryIdIndex = cursor.getColumnIndex("CATEGORY_ID");
                            int descIndex = cursor.getColumnIndex("DESCRIPTION");
                            int readIndex1 = cursor.getColumnIndex("READ");
                            int readIndex2 = cursor.getColumnIndex("READ");
                            int favIndex = cursor.getColumnIndex("FAVOURITE");

                            QuoteModel quoteModel = new QuoteModel();
                            quoteModel.id = cursor.getInt(idIndex);
                            quoteModel.typeId = cursor.getInt(categoryIdIndex);
                            quoteModel.status = cursor.getString(readIndex1);
                            quoteModel.read = cursor.getString(readIndex2);
                            quoteModel.favourite = cursor.getString(favIndex);
                            quoteModel.description = cursor.getString(descIndex);

                            detailsModels.add(quoteModel);
                        } while (cursor.moveToNext());
                    }

                    cursor.close();

                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                resultHandler.onResult(detailsModels);
                return;
            }
            case 0: {
                ArrayList<QuoteModel> detailsModels = new ArrayList<>();

                try {
                    String sql;
                    // Category ids 100 and 144 drop the 160-character limit. The whole string is
                    // compared, so "100,144" takes the other branch. A null categoryIds throws
                    // here inside the try, gets logged, and the callback receives an empty list.
                    if (categoryIds.equals("100") || categoryIds.equals("144")) {
                        sql = "select * from LOVE_DETAILS where " +
                                "CATEGORY_ID = " + categoryIds + " ORDER BY RANDOM() LIMIT 250";
                    } else {
                        sql = "select * from LOVE_DETAILS where " +
                                "CATEGORY_ID = " + categoryIds + " AND LENGTH(DESCRIPTION) <= 160 " +
                                "ORDER BY RANDOM() LIMIT 250";
                    }

                    Cursor cursor = database.rawQuery(sql, null);
                    if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                        do {
                            int idIndex = cursor.getColumnIndex("ID");
                            int categoryIdIndex = cursor.getColumnIndex("CATEGORY_ID");
                            int descIndex = cursor.getColumnIndex("DESCRIPTION");
                            int readIndex1 = cursor.getColumnIndex("READ");
                            int readIndex2 = cursor.getColumnIndex("READ");
                            int favIndex = cursor.getColumnIndex("FAVOURITE");

                            QuoteModel quoteModel = new QuoteModel();
                            quoteModel.id = cursor.getInt(idIndex);
                            quoteModel.typeId = cursor.getInt(categoryIdIndex);
                            quoteModel.status = cursor.getString(readIndex1);
                            quoteModel.read = cursor.getString(readIndex2);
                            quoteModel.favourite = cursor.getString(favIndex);
                            quoteModel.description = cursor.getString(descIndex);

                            detailsModels.add(quoteModel);
                        } while (cursor.moveToNext());
                    }

                    cursor.close();

                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                resultHandler.onResult(detailsModels);
                return;
            }
        }
    }
}
