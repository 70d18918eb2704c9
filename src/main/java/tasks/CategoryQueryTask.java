package tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.galnonia.beenlovememory.models.CategoryModel;

import java.util.ArrayList;

import app.memory.util.AppUtils;
import db.query.DatabaseTask;

/**
 * Loads the categories of one TYPE_ID from LOVE_TYPE, sorted by name, and hands the list to the
 * callback on the main thread.
 */
public final class CategoryQueryTask implements DatabaseTask {
    public final String typeId;
    public final ResultCallback callback;
    public final int mode;

    public CategoryQueryTask(String typeId, ResultCallback callback, int mode) {
        this.typeId = typeId;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void execute(SQLiteDatabase database) {
        // Final so the posted Runnable can capture it; only this thread fills it, before the post.
        final ArrayList<CategoryModel> categoryModels = new ArrayList<>();
        Cursor cursor = null;
        try {
            // typeId is bound as an argument, never pasted into the SQL text.
            cursor = database.rawQuery("select ID, TYPE_ID, CATEGORY_NAME from LOVE_TYPE where TYPE_ID = ? order by CATEGORY_NAME",
                    new String[]{typeId});
            while (cursor.moveToNext()) {
                CategoryModel categoryModel = new CategoryModel();
                categoryModel.categoryId = cursor.getInt(cursor.getColumnIndex("ID"));
                categoryModel.typeId = cursor.getInt(cursor.getColumnIndex("TYPE_ID"));
                categoryModel.categoryName = cursor.getString(cursor.getColumnIndex("CATEGORY_NAME"));
                categoryModels.add(categoryModel);
            }
        } catch (Exception e) {
            // Rows added before the error stay in the list and still reach the callback.
            AppUtils.logException(e);
        } finally {
            // Null when rawQuery itself threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        // The callback updates the screen, so the list (empty after an error) goes to the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(categoryModels);
            }
        });
    }
}
