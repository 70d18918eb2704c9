// Stand-in for the consent SDK's main-thread check (UMP, not served by any registry).
package app.consent;

import android.os.Looper;

public final class AdThreadGuard {
    private AdThreadGuard() {
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
