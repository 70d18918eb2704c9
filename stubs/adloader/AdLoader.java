// Stand-in for the mobile ads SDK's AdLoader under the shrunk name ArticleAdapter uses (not served by any
// registry): requests never fill (the AdListener hears onAdFailedToLoad).
package adloader;

import com.google.android.gms.ads.AdRequest;

public class AdLoader extends com.google.android.gms.ads.AdLoader {
    AdLoader(AdLoaderBuilder builder) {
        super(builder);
    }

    public void load(AdRequest request) {
        loadAd(request);
    }
}
