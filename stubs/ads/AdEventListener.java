// Stand-in for the mobile ads SDK's AdListener under the shrunk name the code uses (not served by any
// registry): onAdLoaded(AdFailure) is the shrunk onAdFailedToLoad, onAdDismissed() the shrunk onAdLoaded.
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdEventListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        onAdLoaded((AdFailure) error);
    }

    @Override
    public void onAdLoaded() {
        onAdDismissed();
    }

    public void onAdLoaded(AdFailure error) {
    }

    public void onAdDismissed() {
    }
}
