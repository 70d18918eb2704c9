/*
 * Runnable that opens the helper's database and hands it to a DatabaseTask, with mode picking
 * read-only or writable access.
 */
package db.query;

import app.listeners.ActionCallback;

public final class DbTaskRunnable implements Runnable {
   public final DatabaseTask task;
   public final ActionCallback helper;
   public final int mode;

   public DbTaskRunnable(ActionCallback helper, DatabaseTask task, int mode) {
       this.mode = mode;
      this.helper = helper;
      this.task = task;
   }

   @Override
   public final void run() {
       // Mode 0 asks for the readable database; any other value, for example 1, takes the writable
       // one. The helper's target must be a DatabaseOpenHelper or the cast throws
       // ClassCastException.
       switch (mode) {
           case 0: {
               this.task.execute(((DatabaseOpenHelper)this.helper.target).getReadableDatabase());
               break;
           }
           default: {
               this.task.execute(((DatabaseOpenHelper)this.helper.target).getWritableDatabase());
           }
       }

   }


}
