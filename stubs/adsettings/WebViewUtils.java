// Stand-in for the mobile ads SDK's WebView helper under the shrunk name the code uses (not served by any
// registry).
package adsettings;

import android.webkit.CookieManager;

public class WebViewUtils {
    public WebViewUtils() {
    }

    /** The process's cookie manager, or null when WebView is not available. */
    public CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Throwable t) {
            return null;
        }
    }
}
