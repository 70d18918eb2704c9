package velvotor.client;

import android.content.Context;

import db.query.DatabaseOpenHelper;
import db.query.DbExecutor;
import mapping.InitTask;
import w7.f_2;

/**
 * Client of the local quotes database: z runs the tasks handed to it on the database thread, once
 * InitTask (queued first) has set up the helper.
 */
public class k_2 {
    public final f_2 z;

    public k_2(Context context) {
        // Type 24 makes z a database runner; its target stays null until InitTask sets the helper.
        this.z = new f_2(24, null);
        DbExecutor.execute(new InitTask(context, 10, z));
    }

    /** Closes the database once the queued tasks have run. */
    public final void l() {
        DbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Object helper = z.target;
                if (helper instanceof DatabaseOpenHelper) {
                    ((DatabaseOpenHelper) helper).close();
                }
                // Tasks sent through z afterwards find a null target and are skipped.
                z.target = null;
            }
        });
    }
}
