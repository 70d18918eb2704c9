// Stand-in for Glide's Executors under a shrunk name: i runs on the main thread (what into(target)
// uses), j on the calling thread (what submit() uses).
package dc;

import java.util.concurrent.Executor;

import com.bumptech.glide.util.Executors;

public final class d0 {
    public static final Executor i = Executors.mainThreadExecutor();
    public static final Executor j = Executors.directExecutor();

    private d0() {
    }
}
