/*
 * Delayed task for the picture quote list screen. Action 0 dismisses the progress dialog and may
 * show the full-screen hint once. Any other action calls com.bumptech.glide.c_2.R with the
 * activity, its ad container and ad manager, and passes a callback that dismisses the dialog.
 */
package app.callbacks;

import app.memory.util.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.PictureQuotesListActivity;

public final class PictureListRefreshTask implements Runnable {

    public final PictureQuotesListActivity activity;
    public final int action;

    public PictureListRefreshTask(PictureQuotesListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void run() {
        switch (action) {
            case 0:
                AppUtils.dismissSafely(activity.progressDialog);
                // The hint needs a non-empty shared image list and appLaunchCount above 1, so it
                // never shows on the first launch. Setting hasPendingLoad afterwards stops it from
                // showing again on this activity.
                if (!activity.hasPendingLoad && !activity.showFullScreenToast) {
                    if (MainActivity.imageItems != null && MainActivity.imageItems.size() > 0 && MainActivity.appLaunchCount > 1) {
                        AppUtils.showSnackbar(activity.contentLayout, activity.recyclerView, activity.getString(R.string.fullScreen_mode_toast), Snackbar.LENGTH_SHORT);
                        activity.hasPendingLoad = true;
                    }
                }
                break;
            default:
                com.bumptech.glide.c_2.R(activity.activityInstance, activity.adContainer, activity.adManager, () -> AppUtils.dismissSafely(activity.progressDialog));
                break;
        }
    }

}
