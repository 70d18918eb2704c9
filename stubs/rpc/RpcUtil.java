// Compile-level stand-in for gRPC's GrpcUtil under the name the code uses (library internals
// reached only by merged library cases): named daemon threads for gRPC's pools.
package rpc;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class RpcUtil {
    private RpcUtil() {
    }

    /** Daemon threads named by the format, e.g. "grpc-timer-%d" gives grpc-timer-0, -1 ... */
    public static ThreadFactory threadFactory(final String nameFormat) {
        final AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, String.format(nameFormat, count.getAndIncrement()));
            thread.setDaemon(true);
            return thread;
        };
    }
}
