// Stand-in for the mobile ads SDK's logger under the shrunk name the code uses (not served by any
// registry).
package adsettings;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
