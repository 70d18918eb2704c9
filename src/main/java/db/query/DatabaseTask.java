/*
 * Unit of database work that receives an opened SQLiteDatabase to run against.
 */
package db.query;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseTask {
   void execute(SQLiteDatabase database);
}
