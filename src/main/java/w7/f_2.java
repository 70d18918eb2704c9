package w7;

import android.view.View;

import app.adapter.OnObjectClickListener;
import app.listeners.ActionCallback;
import app.memory.util.AppUtils;
import db.query.DatabaseOpenHelper;
import db.query.DatabaseTask;
import db.query.DbExecutor;

/**
 * Type 24: runs database tasks on the database thread against the helper InitTask sets as target.
 * Any other type is a list-row click handler that hands the click to ActionCallback of the same
 * type (19: the picture quotes list).
 */
public final class f_2 implements OnObjectClickListener {
    public final int type;
    /**
     * volatile: written by tasks on the database thread and read when a click or task runs.
     */
    public volatile Object target;

    public f_2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void w(DatabaseTask task) {
        DbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null target skips the task silently; a target of another type throws here
                    // and is logged.
                    DatabaseOpenHelper helper = (DatabaseOpenHelper) target;
                    if (helper != null) {
                        task.execute(helper.getWritableDatabase());
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // Each click builds a new ActionCallback with the current target.
        new ActionCallback(type, target).onItemClick(view, position, item);
    }
}
