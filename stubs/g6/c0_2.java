// Stand-in for the mobile ads SDK's logging utility under its shrunk name (play-services-ads is not
// served): h logs an error, k a warning, under the "Ads" tag.
package g6;

import android.util.Log;

public final class c0_2 {
    private c0_2() {
    }

    public static void h(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void k(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
