// Stand-in for the mobile ads SDK's NativeAd.OnNativeAdLoadedListener under the shrunk name the code uses
// (not served by any registry).
package adlisteners;

import com.google.android.gms.internal.ads.fm0;

public interface NativeAdListener {
    void onAdLoaded(fm0 ad);
}
