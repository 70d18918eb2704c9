// Stand-in for the mobile ads SDK's AdLoader.Builder under the shrunk name ArticleAdapter uses (not
// served by any registry).
package adloader;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.lg;

public class AdLoaderBuilder extends AdLoader.Builder {
    /** The builder's remote side, which takes the native options. */
    public final Delegate delegate = new Delegate();
    /** The listener for loaded native ads (kept; nothing loads). */
    public Object adLoadedListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public AdLoaderBuilder setAdLoadedListener(Object listener) {
        this.adLoadedListener = listener;
        return this;
    }

    public AdLoaderBuilder setAdListener(AdListener listener) {
        withAdListener(listener);
        return this;
    }

    @Override
    public adloader.AdLoader build() {
        return new adloader.AdLoader(this);
    }

    public static class Delegate {
        public lg options;

        public void setNativeAdOptions(lg options) throws RemoteException {
            this.options = options;
        }
    }
}
