// Stand-in for the mobile ads SDK's AdLoader.Builder under its shrunk name (play-services-ads is not
// served): hands on to the AdLoader stand-in's builder; b holds the native-ad options call.
package x5;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class c_2 {
    public final Context context;
    public final AdLoader.Builder builder;
    public final Options b;

    public c_2(Context context, String adUnitId) {
        this.context = context;
        this.builder = new AdLoader.Builder(context, adUnitId);
        this.b = new Options(builder);
    }

    /** forNativeAd */
    public c_2 b(Object listener) {
        if (listener instanceof NativeAd.OnNativeAdLoadedListener) {
            builder.forNativeAd((NativeAd.OnNativeAdLoadedListener) listener);
        }
        return this;
    }

    /** withAdListener */
    public c_2 c(Object listener) {
        if (listener instanceof AdListener) {
            builder.withAdListener((AdListener) listener);
        }
        return this;
    }

    /** build */
    public d_2 a() {
        return new d_2(context, builder.build());
    }

    /** The builder's options holder; B2 sets the native-ad options. */
    public static final class Options {
        public final AdLoader.Builder builder;

        public Options(AdLoader.Builder builder) {
            this.builder = builder;
        }

        public void B2(Object options) throws android.os.RemoteException {
            if (options instanceof NativeAdOptions) {
                builder.withNativeAdOptions((NativeAdOptions) options);
            }
        }
    }
}
