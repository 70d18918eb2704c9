/*
 * Delayed task for the video list. Actions 0 and 1 both just dismiss loadingDialog. Any other
 * action calls com.bumptech.glide.c_2.R with the activity, its ad container and ad helper, and
 * passes a callback that dismisses the dialog.
 */
package app.callbacks;

import app.memory.util.AppUtils;

import com.galnonia.beenlovememory.activities.VideoListActivity;

public final class VideoListReloadTask implements Runnable {
    public final int action;
    public final VideoListActivity activity;

    public VideoListReloadTask(VideoListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                AppUtils.dismissSafely(activity.loadingDialog);
                break;
            case 1:
                AppUtils.dismissSafely(activity.loadingDialog);
                break;
            default:
                com.bumptech.glide.c_2.R(activity, activity.adContainer, activity.adHelper, () -> AppUtils.dismissSafely(activity.loadingDialog));
                break;
        }

    }
}
