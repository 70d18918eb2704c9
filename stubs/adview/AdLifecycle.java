// Stand-in for the mobile ads SDK's BaseAdView under the shrunk name the code uses (not served by any
// registry): a banner view; loadAd never fills, the listener hears onAdFailedToLoad on the main thread.
package adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdLifecycle extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loading;
    private boolean destroyed;

    protected AdLifecycle(Context context) {
        super(context);
    }

    protected AdLifecycle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected AdLifecycle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null && !this.adUnitId.equals(adUnitId)) {
            throw new IllegalStateException("The ad unit ID can only be set once on BaseAdView.");
        }
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        // This replaces any size already set, unlike the SDK's AdView, which throws once a size
        // has been set.
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /** No ad is served: the listener gets a "no fill" error, after the call returns, on the main thread. */
    public void loadAd(AdRequest request) {
        // There is no main-thread check here, unlike the SDK, which requires loadAd on the UI
        // thread.
        if (destroyed) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                AdListener listener = adListener;
                if (!destroyed && listener != null) {
                    listener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Shrunk name of {@link #destroy()}. */
    public void a() {
        destroy();
    }

    /** Shrunk name of {@link #pause()}. */
    public void c() {
        pause();
    }

    /** Shrunk name of {@link #resume()}. */
    public void d() {
        resume();
    }
}
