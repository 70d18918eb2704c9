// Stand-in for the mobile ads SDK's signal collector under the shrunk name the code uses (not served by
// any registry).
package adtasks;

import android.content.Context;
import android.webkit.WebView;

public class SignalCollector {
    public final Context context;
    public final WebView webView;

    public SignalCollector(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }
}
