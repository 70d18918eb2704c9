/*
 * Deferred tasks for DetailQuoteImageActivity chosen by actionId: 0 dismisses the progress dialog,
 * 1 may show a one-time swipe hint, and any other value hands the ad container and helper to c_2.R
 * with a ClientDispatcher built on this runnable.
 */
package app.callbacks;

import app.memory.util.AppUtils;
import velvotor.client.ClientDispatcher;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailQuoteImageActivity;
import com.galnonia.beenlovememory.activities.MainActivity;

import java.util.ArrayList;

public final class QuoteImageRunnable implements Runnable {
    public final int actionId;
    public final DetailQuoteImageActivity activity;

    public QuoteImageRunnable(DetailQuoteImageActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                this.activity.progressDialog.dismiss();
                return;
            case 1:
                // The hint needs c_2.v to be false, no earlier hint on this activity, more than
                // one image in the shared list and more than one app launch. isLoaded is set after
                // the snackbar, so it shows at most once per activity instance.
                if (!com.bumptech.glide.c_2.v && !this.activity.isLoaded && !this.activity.swipeToastShown) {
                    ArrayList arrayList = MainActivity.imageItems;
                    if (arrayList != null && arrayList.size() > 1 && MainActivity.appLaunchCount > 1) {
                        AppUtils.showSnackbar(this.activity.rootLayout, this.activity.bottomButtonsLayout,
                                this.activity.getString(R.string.swipe_toast), -1);
                        this.activity.isLoaded = true;
                    }
                }
                return;
            default:
                com.bumptech.glide.c_2.R(this.activity.activity, this.activity.adContainer, this.activity.adHelper,
                        new ClientDispatcher(24, this));
                return;
        }
    }
}
