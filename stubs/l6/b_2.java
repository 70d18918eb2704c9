// Stand-in for the mobile ads SDK's NativeAd.OnNativeAdLoadedListener under its shrunk name
// (play-services-ads is not served): e() gets a loaded native ad.
package l6;

import com.google.android.gms.internal.ads.en;

public interface b_2 {
    void e(en nativeAd);
}
