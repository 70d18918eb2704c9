// Compile-level stand-in for OkHttp's RealConnectionPool (library internals reached only by merged library cases).
package pool;

import java.util.concurrent.TimeUnit;

import scheduling.TaskScheduler;

public class PoolImpl {
    public final TaskScheduler scheduler;
    public final TimeUnit timeUnit;

    public PoolImpl(TaskScheduler scheduler, TimeUnit timeUnit) {
        this.scheduler = scheduler;
        this.timeUnit = timeUnit;
    }
}
