// Stand-in for the merged native-ad loaded listener (kind 25: the article list's ads): records each loaded ad in the adapter.
package dispatch;

import com.google.android.gms.internal.ads.fm0;

import adlisteners.NativeAdListener;
import app.adapter.ArticleAdapter;

public class DispatchCallback implements NativeAdListener {
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdLoaded(fm0 ad) {
        ArticleAdapter adapter = (ArticleAdapter) target;
        if (adapter.loadedAds != null) {
            adapter.loadedAds.add(ad);
        }
    }
}
