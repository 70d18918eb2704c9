// Compile-level stand-in for WorkManager's StartStopToken under a shrunk name (library internals reached only by merged
// library cases).
package workimpl;

import work.WorkId;

public final class StartToken {
    public final WorkId id;

    public StartToken(WorkId id) {
        this.id = id;
    }
}
