/*
 * A posted runnable that ends OnlinePhotosListActivity through its static finishWithResult helper.
 * Every actionId makes that same call, so the id does not change what runs.
 */
package app.callbacks;

import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;

public final class OnlinePhotosRunnable implements Runnable {
    public final int actionId;
    public final OnlinePhotosListActivity activity;

    public OnlinePhotosRunnable(OnlinePhotosListActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // All three cases are identical, so a new id needs a new branch only if it should behave
        // differently.
        switch (this.actionId) {
            case 0:
                OnlinePhotosListActivity.finishWithResult(this.activity);
                return;
            case 1:
                OnlinePhotosListActivity.finishWithResult(this.activity);
                return;
            default:
                OnlinePhotosListActivity.finishWithResult(this.activity);
                return;
        }
    }
}
