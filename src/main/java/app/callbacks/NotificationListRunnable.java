/*
 * A runnable with three behaviours on NotificationListActivity, chosen by actionId: 0 hands the ad
 * container and manager to c_2.R with an ActionCallback, 1 closes the progress dialog and warns
 * when no daily notification is active, and any other value clears alarmChanged.
 */
package app.callbacks;

import app.listeners.ActionCallback;
import app.memory.util.AppUtils;

import com.galnonia.beenlovememory.activities.NotificationListActivity;

public final class NotificationListRunnable implements Runnable {
    public final int actionId;
    public final NotificationListActivity activity;

    public NotificationListRunnable(NotificationListActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        NotificationListActivity notificationListActivity = this.activity;
        switch (action) {
            case 0:
                com.bumptech.glide.c_2.R(notificationListActivity.activity, notificationListActivity.adContainer,
                        notificationListActivity.adManager, new ActionCallback(17, this));
                return;
            case 1:
                AppUtils.dismissSafely(notificationListActivity.progressDialog);
                // The warning appears only when countActiveAlarms() returns exactly 0; otherwise
                // the runnable ends after the dialog is dismissed, and the snackbar is given 0 as
                // its last argument.
                if (notificationListActivity.countActiveAlarms() == 0) {
                    AppUtils.showSnackbar(notificationListActivity.notificationListLayout, notificationListActivity.recyclerView,
                            "Kindly add/enable at least one daily notification", 0);
                    return;
                }
                return;
            default:
                this.activity.alarmChanged = false;
                return;
        }
    }
}
