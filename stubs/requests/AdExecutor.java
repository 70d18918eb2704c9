// Stand-in for the consent SDK's (UMP) request runner under the shrunk name the code uses (not served by
// any registry): the executor consent requests run on.
package requests;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdExecutor {
    /** An Executor (the callers cast it). */
    public final Object backgroundExecutor;

    public AdExecutor() {
        this(Executors.newSingleThreadExecutor());
    }

    public AdExecutor(Executor executor) {
        this.backgroundExecutor = executor;
    }
}
