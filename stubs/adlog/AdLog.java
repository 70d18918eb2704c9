// Stand-in for the mobile ads SDK's logger under the shrunk name the code uses (not served by any
// registry).
package adlog;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
