// Stand-in for the mobile ads SDK's FullScreenContentCallback under the shrunk form the code uses
// (not served by any registry): the SDK's events are handed to the short-named methods.
package callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class ContentCallback extends FullScreenContentCallback {
    public final int kind;

    public ContentCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow();

    public abstract void onAdFinished();

    public abstract void onAdShown();

    @Override
    public void onAdDismissedFullScreenContent() {
        onAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        onAdFailedToShow();
    }

    @Override
    public void onAdImpression() {
        onAdFinished();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        onAdShown();
    }
}
