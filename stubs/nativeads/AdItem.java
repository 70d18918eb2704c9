// Stand-in for the mobile ads SDK's NativeAd under the shrunk name the code uses (not served by any
// registry).
package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class AdItem extends NativeAd {
    protected AdItem() {
    }
}
