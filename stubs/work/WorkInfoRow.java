// Compile-level stand-in for WorkManager's WorkSpec.WorkInfoPojo under a shrunk name (library internals reached only by merged
// library cases).
package work;

import java.util.List;

import data.WorkData;

public final class WorkInfoRow {
    public final String id;
    public final int state;
    public final WorkData output;
    public final int runAttemptCount;
    public final int generation;
    public final List tags;
    public final List progress;

    public WorkInfoRow(String id, int state, WorkData output, int runAttemptCount, int generation, List tags, List progress) {
        this.id = id;
        this.state = state;
        this.output = output;
        this.runAttemptCount = runAttemptCount;
        this.generation = generation;
        this.tags = tags;
        this.progress = progress;
    }
}
