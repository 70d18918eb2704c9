/*
 * Handles taps on dialog buttons opened from the notification list screen; the index given at
 * construction picks the action. Every branch vibrates, dismisses the passed dialog, calls c_2.U
 * and logs an analytics event, and some branches first open a settings screen or the
 * troubleshooting tips. Indexes 0, 5 and 7 open the activity's auto-start intent and store that
 * auto-start was given, plus the Xiaomi alert flag when isXiaomi is set. Indexes 0 to 4 log under
 * NOTIFICATION_LIST, and 5 and above log under XIAOMI_ALERT.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.memory.util.AppUtils;

import com.bumptech.glide.c_2;
import com.galnonia.beenlovememory.activities.NotificationListActivity;

public final class NotificationDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    /**
     * NotificationListClickListener wires indexes 0 to 4 to the reminder-help dialog. Any value
     * from 8 upward acts as the close action.
     */
    public final int index;
    public final NotificationListActivity activity;

    public NotificationDialogClickListener(NotificationListActivity activity, Dialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Dialog dialog = this.dialog;
        NotificationListActivity activity = this.activity;
        switch (index) {
            case 0:
                AppUtils.vibrateTick(activity.activity);
                // Starts the auto-start intent before dismissing, and records KEY_AUTO_START_GIVEN
                // as soon as that screen is opened, whether or not the user changes anything
                // there.
                activity.startActivity(activity.autoStartIntent);
                dialog.dismiss();
                activity.alarmDb.putBooleanPref("KEY_AUTO_START_GIVEN", true);
                if (activity.isXiaomi) {
                    activity.alarmDb.putBooleanPref("KEY_XIAOMI_ALERT", true);
                }
                c_2.U();
                AppUtils.logActivityEvent(activity.firebaseAnalytics, activity.screenName, "NOTIFICATION_LIST", "AUTO_START_TAP");
                break;
            case 1:
                AppUtils.vibrateTick(activity.activity);
                // If no activity handles the battery-optimization settings action, startActivity
                // throws. The exception is logged, and the dialog is still dismissed and the event
                // still sent.
                try {
                    activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                dialog.dismiss();
                c_2.U();
                AppUtils.logActivityEvent(activity.firebaseAnalytics, activity.screenName, "NOTIFICATION_LIST", "BATTERY_OPTIMIZATION");
                break;
            case 2:
                AppUtils.vibrateTick(activity.activity);
                AppUtils.openNotificationSettings(activity.activity);
                dialog.dismiss();
                c_2.U();
                AppUtils.logActivityEvent(activity.firebaseAnalytics, activity.screenName, "NOTIFICATION_LIST", "OPEN_SETTINGS");
                break;
            case 3:
                AppUtils.vibrateTick(activity.activity);
                NotificationListActivity.openTroubleshootingTips(activity);
                dialog.dismiss();
                c_2.U();
                AppUtils.logActivityEvent(activity.firebaseAnalytics, activity.screenName, "NOTIFICATION_LIST", "TROUBLESHOOTING");
                break;
            case 4:
                AppUtils.vibrateTick(activity.activity);
                dialog.dismiss();
                c_2.U();
                AppUtils.logActivityEvent(activity.firebaseAnalytics, activity.screenName, "NOTIFICATION_LIST", "REMINDER_CLOSE");
                break;
            case 5:
                AppUtils.vibrateTick(activity.activity);
                activity.startActivity(activity.autoStartIntent);
                dialog.dismiss();
                activity.alarmDb.putBooleanPref("KEY_AUTO_START_GIVEN", true);
                if (activity.isXiaomi) {
                    activity.alarmDb.putBooleanPref("KEY_XIAOMI_ALERT", true);
                }
                c_2.U();
                AppUtils.logActivityEvent(activity.firebaseAnalytics, activity.screenName, "XIAOMI_ALERT", "Allow");
                break;
            case 6:
                AppUtils.vibrateTick(activity.activity);
                // Unlike index 3, this branch dismisses the dialog and calls c_2.U before opening
                // the tips.
                dialog.dismiss();
                c_2.U();
                NotificationListActivity.openTroubleshootingTips(activity);
                AppUtils.logActivityEvent(activity.firebaseAnalytics, activity.screenName, "XIAOMI_ALERT", "TROUBLESHOOTING");
                break;
            case 7:
                AppUtils.vibrateTick(activity.activity);
                activity.startActivity(activity.autoStartIntent);
                dialog.dismiss();
                activity.alarmDb.putBooleanPref("KEY_AUTO_START_GIVEN", true);
                if (activity.isXiaomi) {
                    activity.alarmDb.putBooleanPref("KEY_XIAOMI_ALERT", true);
                }
                c_2.U();
                AppUtils.logActivityEvent(activity.firebaseAnalytics, activity.screenName, "XIAOMI_ALERT", "Allow");
                break;
            // Any index above 7 is treated as the alert's close button.
            default:
                AppUtils.vibrateTick(activity.activity);
                dialog.dismiss();
                c_2.U();
                AppUtils.logActivityEvent(activity.firebaseAnalytics, activity.screenName, "XIAOMI_ALERT", "CLOSE");
                break;
        }
    }
}
