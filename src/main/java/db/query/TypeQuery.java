/*
 * Reads LOVE_TYPE rows into category models and passes the list to a ResultCallback. Mode 0
 * fetches rows by ID list as CategoryModel2 items. Any other mode fetches the rows of one TYPE_ID,
 * sorted by name, as CategoryModel items and drops a fixed set of category ids. Errors are logged,
 * and the callback still gets the list built so far.
 */
package db.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galnonia.beenlovememory.models.CategoryModel;
import com.galnonia.beenlovememory.models.CategoryModel2;

import java.util.ArrayList;

import tb.ResultCallback;

import app.memory.util.AppUtils;

public final class TypeQuery implements DatabaseTask {
  public final ResultCallback resultHandler;
  public final String typeIds;
  public final int mode;

  public TypeQuery(String typeIds, ResultCallback resultHandler, int mode) {
    this.mode = mode;
    this.typeIds = typeIds;
    this.resultHandler = resultHandler;

  }

  @Override
  public final void execute(SQLiteDatabase database) {
    switch (mode) {
      default: {
        ArrayList<CategoryModel> categoryModels = new ArrayList<>();
        try {
          // typeIds is joined into the SQL text as it is, so here it must be a single value for
          // the equality test.
          Cursor cursor = database.rawQuery("select * from LOVE_TYPE where TYPE_ID = " + typeIds + " order by CATEGORY_NAME", null);
          if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
            do {
              int query1 = cursor.getColumnIndex("ID");
              int query2 = cursor.getColumnIndex("TYPE_ID");
              int query3 = cursor.getColumnIndex("CATEGORY_NAME");

              int id = cursor.getInt(query1);

              // Category ids left out of the list
              int[] arr = new int[]{
                      83, 108, 109, 110, 112, 113, 114, 116, 117, 118,
                      119, 121, 122, 123, 124, 125, 126, 127, 128, 129,
                      131, 133, 134, 135, 136, 137, 138, 140, 141
              };

              boolean excluded = false;

              // Linear scan of the excluded ids. For example, a row with ID 83 is skipped, while
              // ID 84 is not in the array and is added.
              for (int item : arr) {
                if (id == item) {
                  excluded = true;
                  break;
                }
              }

              if (!excluded) {
                CategoryModel categoryModel = new CategoryModel();
                categoryModel.categoryId = cursor.getInt(query1);
                categoryModel.typeId = cursor.getInt(query2);
                categoryModel.categoryName = cursor.getString(query3);
                categoryModels.add(categoryModel);
              }
            } while (cursor.moveToNext());
          }
          cursor.close();
        } catch (Exception e) {
          AppUtils.logException(e);
        }

        resultHandler.onResult(categoryModels);
        break;
      }
      case 0: {
        ArrayList<CategoryModel2> categoryModels = new ArrayList<>();
        try {
          // There is no ORDER BY, so the list follows SQLite's row order rather than the order of
          // ids in typeIds; "5,2" does not guarantee that 5 comes first.
          Cursor cursor = database.rawQuery("select * from LOVE_TYPE WHERE ID IN (" + typeIds + ")", null);

          if (cursor != null && cursor.moveToFirst()) {
            do {
              int query1 = cursor.getColumnIndex("ID");
              int query2 = cursor.getColumnIndex("CATEGORY_NAME");

              CategoryModel2 categoryModel = new CategoryModel2();
              // The row's ID is stored as typeId; the TYPE_ID column is not read in this mode.
              categoryModel.typeId = cursor.getInt(query1);
              categoryModel.categoryName = cursor.getString(query2);
              categoryModels.add(categoryModel);
            } while (cursor.moveToNext());
          }
          cursor.close();
        } catch (Exception e) {
          AppUtils.logException(e);
        }
        resultHandler.onResult(categoryModels);
      }
    }

  }
}
