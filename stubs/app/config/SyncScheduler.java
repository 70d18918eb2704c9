// Stand-in for Remote Config's fetch scheduler internals (Firebase, not served by any registry;
// reached only by the scheduled-fetch case of TaskRunnable).
package app.config;

import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

import app.fetch.SchedulerInputs;

public class SyncScheduler {
    public final PolicyStore policyStore = new PolicyStore();
    public final Object clock = new Object();
    public final Object inputs = new SchedulerInputs();
    public final ScheduledExecutorService executor;
    private boolean enabled;

    public SyncScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public void scheduleRetry() {
    }

    /** Keeps the backoff policy of the last fetch. */
    public static class PolicyStore {
        private SchedulePolicy policy = new SchedulePolicy(new Date(0L));

        public synchronized SchedulePolicy getPolicy() {
            return policy;
        }
    }
}
