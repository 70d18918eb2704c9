// Stand-in for the mobile ads SDK's service registry under the shrunk name the code uses (not served by
// any registry): reached only by the library cases of ServiceTask.
package adcore;

import adsettings.WebViewUtils;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final WebViewUtils webViewUtils = new WebViewUtils();

    private AdServices() {
    }
}
