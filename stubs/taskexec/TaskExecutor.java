// Compile-level stand-in for WorkManager's TaskExecutor (library internals reached only by merged library cases).
package taskexec;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    Executor getMainThreadExecutor();
}
