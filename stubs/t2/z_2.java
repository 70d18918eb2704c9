// Stand-in for WorkManager's WorkManagerImpl under its shrunk name: R0 is getInstance, g0 enqueue.
package t2;

import android.content.Context;

import androidx.work.Operation;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public class z_2 {
    public final WorkManager workManager;

    public z_2(WorkManager workManager) {
        this.workManager = workManager;
    }

    /** getInstance(Context) */
    public static z_2 R0(Context context) {
        return new z_2(WorkManager.getInstance(context));
    }

    /** enqueue */
    public Operation g0(WorkRequest request) {
        return workManager.enqueue(request);
    }
}
