/*
 * Button handler for the dialog that offers the system notification settings. Action 0 opens those
 * settings, dismisses the dialog and sets pendingPermissionCheck on NotificationListActivity,
 * while any other value only dismisses. Both paths vibrate and log an OPEN_SETTINGS_DIALOG event.
 */
package app.callbacks;

import android.content.DialogInterface;

import app.memory.util.AppUtils;

import com.galnonia.beenlovememory.activities.NotificationListActivity;

public final class NotificationSettingsDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final NotificationListActivity activity;

    public NotificationSettingsDialogListener(NotificationListActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.actionId) {
            case 0:
                AppUtils.vibrateTick(this.activity.activity);
                // The settings screen is launched before the dialog is dismissed and the pending
                // flag is set, and the flag stays on the activity for its own later check.
                AppUtils.openNotificationSettings(this.activity.activity);
                dialogInterface.dismiss();
                NotificationListActivity notificationListActivity = this.activity;
                notificationListActivity.pendingPermissionCheck = true;
                AppUtils.logActivityEvent(notificationListActivity.firebaseAnalytics,
                        notificationListActivity.screenName, "OPEN_SETTINGS_DIALOG", "OPEN_SETTINGS");
                return;
            default:
                AppUtils.vibrateTick(this.activity.activity);
                dialogInterface.dismiss();
                NotificationListActivity notificationListActivity2 = this.activity;
                AppUtils.logActivityEvent(notificationListActivity2.firebaseAnalytics,
                        notificationListActivity2.screenName, "OPEN_SETTINGS_DIALOG", "CANCEL");
                return;
        }
    }
}
