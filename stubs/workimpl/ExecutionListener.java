// Compile-level stand-in for WorkManager's ExecutionListener under a shrunk name (library internals reached only by merged
// library cases).
package workimpl;

import work.WorkId;

public interface ExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
