// Stand-in for the consent SDK's (UMP) main-thread helper under the shrunk name the code uses (not
// served by any registry).
package consent;

import android.os.Handler;
import android.os.Looper;

public final class AdThreadGuard {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdThreadGuard() {
    }
}
