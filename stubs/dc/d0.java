// Stand-in for Glide's Executors under a shrunk name: i runs on the calling thread, j on the main
// thread.
package dc;

import java.util.concurrent.Executor;

import com.bumptech.glide.util.Executors;

public final class d0 {
    public static final Executor i = Executors.directExecutor();
    public static final Executor j = Executors.mainThreadExecutor();

    private d0() {
    }
}
