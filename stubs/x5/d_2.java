// Stand-in for the mobile ads SDK's AdLoader under its shrunk name (play-services-ads is not
// served): a is the context, b the loader the requests go to (the AdLoader stand-in, which never
// fills and tells the ad listener so).
package x5;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public class d_2 {
    public final Context a;
    public final Loader b;

    public d_2(Context context, AdLoader loader) {
        this.a = context;
        this.b = new Loader(loader);
    }

    /** isLoading */
    public boolean a() {
        return b.loader.isLoading();
    }

    /** The loader the ad requests go to. */
    public static final class Loader {
        public final AdLoader loader;

        public Loader(AdLoader loader) {
            this.loader = loader;
        }

        /** loadAds(request, count) */
        public void o2(Object request, int count) throws android.os.RemoteException {
            AdRequest adRequest = request instanceof AdRequest ? (AdRequest) request : new AdRequest.Builder().build();
            loader.loadAds(adRequest, count);
        }
    }
}
