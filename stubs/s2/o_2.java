// Stand-in for WorkManager's OneTimeWorkRequest.Builder under its shrunk name: b is the work spec
// whose shrunk fields the code sets (e input, j constraints, g initial delay in ms, q expedited,
// r out-of-quota policy as ordinal + 1); a() builds the real OneTimeWorkRequest from them.
package s2;

import java.util.concurrent.TimeUnit;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;

public class o_2 {
    public final Class<? extends ListenableWorker> workerClass;
    public final WorkSpec b = new WorkSpec();

    @SuppressWarnings("unchecked")
    public o_2(Class<?> workerClass) {
        this.workerClass = (Class<? extends ListenableWorker>) workerClass;
    }

    /** build */
    public OneTimeWorkRequest a() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        if (b.e != null) {
            builder.setInputData(b.e.data);
        }
        if (b.j != null) {
            builder.setConstraints(b.j.constraints);
        }
        if (b.g > 0) {
            builder.setInitialDelay(b.g, TimeUnit.MILLISECONDS);
        }
        if (b.q) {
            OutOfQuotaPolicy[] policies = OutOfQuotaPolicy.values();
            builder.setExpedited(b.r >= 1 && b.r <= policies.length
                    ? policies[b.r - 1] : OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }
        return builder.build();
    }

    /** The work spec fields the code sets. */
    public static final class WorkSpec {
        /** input */
        public e_2 e;
        /** initialDelay, in milliseconds */
        public long g;
        /** constraints */
        public d_2 j;
        /** expedited */
        public boolean q;
        /** outOfQuotaPolicy, as ordinal + 1 */
        public int r;
    }
}
