// Stand-in for Remote Config's fetch scheduler internals (Firebase, not served by any registry;
// reached only by the scheduled-fetch case of TaskRunnable).
// With no server, both fetches complete at once with no result.
package app.fetch;

import app.async.PendingTask;

public class SchedulerInputs {
    public PendingTask fetchActive() {
        PendingTask task = new PendingTask();
        task.setResult(null);
        return task;
    }

    public PendingTask fetchDefaults() {
        PendingTask task = new PendingTask();
        task.setResult(null);
        return task;
    }
}
