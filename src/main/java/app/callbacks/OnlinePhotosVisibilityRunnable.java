/*
 * A deferred UI step on OnlinePhotosListActivity chosen by actionId: 0 hides the tags layout with
 * GONE so it also gives up its space, and any other value dismisses the progress dialog through
 * AppUtils.dismissSafely.
 */
package app.callbacks;

import android.view.View;

import app.memory.util.AppUtils;

import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;

public final class OnlinePhotosVisibilityRunnable implements Runnable {
    public final int actionId;
    public final OnlinePhotosListActivity activity;

    public OnlinePhotosVisibilityRunnable(OnlinePhotosListActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        OnlinePhotosListActivity onlinePhotosListActivity = this.activity;
        switch (action) {
            case 0:
                onlinePhotosListActivity.tagsLayout.setVisibility(View.GONE);
                return;
            default:
                AppUtils.dismissSafely(onlinePhotosListActivity.progressDialog);
                return;
        }
    }
}
