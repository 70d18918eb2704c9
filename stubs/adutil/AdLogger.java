// Stand-in for the mobile ads SDK's logger under the shrunk name the code uses (not served by any
// registry).
package adutil;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
