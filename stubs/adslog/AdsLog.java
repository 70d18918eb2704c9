// Stand-in for the mobile ads SDK's logger under the shrunk name the code uses (not served by any
// registry).
package adslog;

import android.util.Log;

public final class AdsLog {
    private AdsLog() {
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
