/*
 * Picks random rows for a category filter and reports them to a ResultCallback as a list, with
 * mode choosing the table and the length filter. Mode 1 reads LOVE_TYPE rows into CategoryModel2
 * items. Mode 0 and every other mode read LOVE_DETAILS rows into QuoteModel items, capped at 160
 * and 120 description characters respectively. In all three paths limit caps the row count, and
 * any exception is logged before the callback receives whatever list was built.
 */
package db.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galnonia.beenlovememory.models.CategoryModel2;
import com.galnonia.beenlovememory.models.QuoteModel;

import java.util.ArrayList;

import tb.ResultCallback;

import app.memory.util.AppUtils;

public final class RandomDetailsQuery implements DatabaseTask {
    public final int mode;
    /**
     * Placed into the SQL exactly as given: one value for mode 1's TYPE_ID test, or a
     * comma-separated list for the IN clauses of the other modes.
     */
    public final String categoryIds;
    /**
     * Appended as the SQL LIMIT. A value of 0 yields an empty list, and in SQLite a negative value
     * removes the cap.
     */
    public final int limit;
    public final ResultCallback resultHandler;

    public RandomDetailsQuery(String categoryId, int limit, ResultCallback resultHandler, int mode) {
        this.mode = mode;
        this.categoryIds = categoryId;
        this.limit = limit;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void execute(SQLiteDatabase database) {
        switch (mode) {
            case 1: {
                ArrayList<CategoryModel2> categoryModels = new ArrayList<>();
                try {
                    // Matches on TYPE_ID but stores the row's ID column as typeId. For example, a
                    // row with ID 12 and TYPE_ID 3 yields typeId 12 when categoryIds is "3".
                    Cursor cursor = database.rawQuery(
                            "select * from LOVE_TYPE where TYPE_ID = " + categoryIds +
                                    " order by RANDOM()" +
                                    " LIMIT " + limit,
                            null
                    );

                    // No getCount test is needed here, since moveToFirst already returns false on
                    // an empty cursor.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            int idIndex = cursor.getColumnIndex("ID");
                            int nameIndex = cursor.getColumnIndex("CATEGORY_NAME");

                            CategoryModel2 categoryModel = new CategoryModel2();
                            categoryModel.typeId = cursor.getInt(idIndex);
                            categoryModel.categoryName = cursor.getString(nameIndex);
                            categoryModels.add(categoryModel);
                        } while (cursor.moveToNext());
                    }

                    cursor.close();
                } catch (Exception ex) {
                    AppUtils.logException(ex);
                }

                resultHandler.onResult(categoryModels);
                return;
            }

            // Handles every mode other than 0 and 1. Neither this path nor the mode 0 path filters
            // on READ, so rows already read can be returned.
            default: {
                ArrayList<QuoteModel> detailsModels = new ArrayList<>();
                try {
                    Cursor cursor = database.rawQuery(
                            "select * from LOVE_DETAILS " +
                                    "WHERE CATEGORY_ID IN (" + categoryIds + ")" +
                                    " AND LENGTH(DESCRIPTION) <= 120 " +
                                    " order by RANDOM()" +
                                    " LIMIT " + limit,
                            null
                    );

                    if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                        do {
                            int idIndex = cursor.getColumnIndex("ID");
                            int typeIdIndex = cursor.getColumnIndex("CATEGORY_ID");
                            int descIndex = cursor.getColumnIndex("DESCRIPTION");
                            int readIndex = cursor.getColumnIndex("READ");
                            int unreadIndex = cursor.getColumnIndex("READ");
                            int favIndex = cursor.getColumnIndex("FAVOURITE");

                            QuoteModel detailsModel = new QuoteModel();
                            detailsModel.id = cursor.getInt(idIndex);
                            detailsModel.typeId = cursor.getInt(typeIdIndex);
                            detailsModel.status = cursor.getString(readIndex);
                            detailsModel.read = cursor.getString(unreadIndex);
                            detailsModel.favourite = cursor.getString(favIndex);
                            detailsModel.description = cursor.getString(descIndex);

                            detailsModels.add(detailsModel);
                        } while (cursor.moveToNext());
                    }

                    cursor.close();
                } catch (Exception ex) {
                    AppUtils.logException(ex);
                }
                resultHandler.onResult(detailsModels);
                return;
            }
            case 0: {
                ArrayList<QuoteModel> detailsModels = new ArrayList<>();
                try {
                    // Same row mapping as the default path, but descriptions may be up to 160
                    // characters long.
                    Cursor cursor = database.rawQuery(
                            "select * from LOVE_DETAILS " +
                                    "WHERE LENGTH(DESCRIPTION) <= 160 AND CATEGORY_ID IN (" + categoryIds + ")" +
                                    " order by RANDOM()" +
                                    " LIMIT " + limit,
                            null
                    );

                    if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                        do {
                            int typeIdIndex = cursor.getColumnIndex("ID");
                            int typeIdIndex2 = cursor.getColumnIndex("CATEGORY_ID");
                            int descIndex = cursor.getColumnIndex("DESCRIPTION");
                            int readIndex = cursor.getColumnIndex("READ");
                            int unreadIndex = cursor.getColumnIndex("READ");
                            int favIndex = cursor.getColumnIndex("FAVOURITE");

                            QuoteModel detailsModel = new QuoteModel();
                            // ID goes to id and CATEGORY_ID to typeId, whatever the local variable
                            // names suggest.
                            detailsModel.id = cursor.getInt(typeIdIndex);
                            detailsModel.typeId = cursor.getInt(typeIdIndex2);
                            detailsModel.status = cursor.getString(readIndex);
                            detailsModel.read = cursor.getString(unreadIndex);
                            detailsModel.favourite = cursor.getString(favIndex);
                            detailsModel.description = cursor.getString(descIndex);

                            detailsModels.add(detailsModel);
                        } while (cursor.moveToNext());
                    }

                    cursor.close();
                    // The callback is called inside the try and again in the catch. An exception
                    // thrown by the callback itself is therefore logged, and the callback then
                    // runs a second time with the same list.
                    resultHandler.onResult(detailsModels);
                } catch (Exception ex) {
                    AppUtils.logException(ex);
                    resultHandler.onResult(detailsModels);
                }
                return;
            }
        }
    }
}
