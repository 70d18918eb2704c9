/*
 * Deferred steps for TextQuotesListActivity: actionId 0 reveals the main view and then dismisses
 * the loading dialog, and any other value hands the ad container and helper to c_2.R with an
 * ActionCallback wrapping this runnable.
 */
package app.callbacks;

import android.view.View;

import app.listeners.ActionCallback;
import app.memory.util.AppUtils;

import com.galnonia.beenlovememory.activities.TextQuotesListActivity;

public final class TextQuotesRunnable implements Runnable {
    public final int actionId;
    public final TextQuotesListActivity activity;

    public TextQuotesRunnable(TextQuotesListActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        TextQuotesListActivity textQuotesListActivity = this.activity;
        switch (action) {
            case 0:
                // The view is made visible before the dialog closes, so the content is already on
                // screen when the dialog goes away.
                textQuotesListActivity.mainView.setVisibility(View.VISIBLE);
                AppUtils.dismissSafely(textQuotesListActivity.loadingDialog);
                return;
            default:
                com.bumptech.glide.c_2.R(textQuotesListActivity.activity, textQuotesListActivity.adContainer,
                        textQuotesListActivity.adHelper, new ActionCallback(21, this));
                return;
        }
    }
}
