// Stand-in for the mobile ads SDK's AdLoader.Builder under its shrunk name (play-services-ads is not
// served): keeps the listeners it is given; b takes the native-ad options; a() builds the loader.
package x5;

import android.content.Context;

public class c_2 {
    public final Context context;
    public final String adUnitId;
    public Object nativeAdListener;
    public Object adListener;
    public final Options b = new Options();

    public c_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** forNativeAd */
    public c_2 b(Object listener) {
        this.nativeAdListener = listener;
        return this;
    }

    /** withAdListener */
    public c_2 c(Object listener) {
        this.adListener = listener;
        return this;
    }

    /** build */
    public d_2 a() {
        return new d_2(context, this);
    }

    /** The builder's options holder; B2 sets the native-ad options. */
    public static final class Options {
        public Object nativeAdOptions;

        public void B2(Object options) {
            this.nativeAdOptions = options;
        }
    }
}
