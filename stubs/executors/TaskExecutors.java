// Stand-in for Glide's main-thread executor: hands on to com.bumptech.glide.util.Executors.
package executors;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor executor = com.bumptech.glide.util.Executors.mainThreadExecutor();
}
