// Stand-in for Glide's main-thread callback executor: hands on to com.bumptech.glide.util.Executors.
package threading;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public static final Executor callbackExecutor = com.bumptech.glide.util.Executors.mainThreadExecutor();
}
