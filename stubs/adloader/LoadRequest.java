// Stand-in for the mobile ads SDK's AdRequest under the shrunk name ArticleAdapter uses (not served by
// any registry).
package adloader;

import com.google.android.gms.ads.AdRequest;

import adconfig.RequestConfig;

public class LoadRequest extends AdRequest {
    public LoadRequest(RequestConfig config) {
        super(config.builder);
    }
}
