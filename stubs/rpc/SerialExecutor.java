// Compile-level stand-in for gRPC's SerializingExecutor under the name the code uses (library
// internals reached only by merged library cases): runs queued tasks one at a time, in order, on
// the given executor.
package rpc;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        executor.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            // This stub does not catch a task's exception; gRPC's SerializingExecutor logs it and
            // goes on.
            next.run();
        }
    }
}
