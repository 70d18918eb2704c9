// Compile-level stand-in for Firestore's Executors holder (library internals reached only by merged library cases).
package support;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorSet {
    public static final Executor DIRECT = Runnable::run;
    public static final Executor BACKGROUND = Executors.newCachedThreadPool();
}
