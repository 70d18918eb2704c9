/*
 * SQLiteOpenHelper subclass that opens a named database file at a given version with an optional
 * cursor factory and error handler, and keeps the context and name in public fields for callers.
 */
package db.query;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseOpenHelper extends SQLiteOpenHelper {
   public final Context context;
   public final String name;
   public String label;
   public Runnable openCallback;

   public DatabaseOpenHelper(Context context, String name, int version,SQLiteDatabase.CursorFactory cursorFactory,DatabaseErrorHandler databaseErrorHandler) {
      super(context, name, cursorFactory, version, databaseErrorHandler);
      this.context = context;
      this.name = name;
   }

   /**
    * A version change leaves the database as it is; no schema migration runs here.
    */
   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {}

   /**
    * Creating a new database file adds no tables here.
    */
   @Override
   public final void onCreate(SQLiteDatabase database) {}
}
