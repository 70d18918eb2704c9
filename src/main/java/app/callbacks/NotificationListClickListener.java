/*
 * Handles clicks on the notification list screen and on the notification-access dialog it builds;
 * the index given at construction chooses the action. The default branch checks the notification
 * permission and builds autoStartDialog, wiring its buttons to new listeners with indexes 0, 2 and
 * 3. Those branches later dismiss that same dialog, so they rely on it having been built first.
 * Index 5 builds the reminder-help dialog and hands its buttons to NotificationDialogClickListener
 * with indexes 0 to 4. Index 4 opens a time picker at the next half-hour slot, and index 1 acts as
 * back. Every branch vibrates, and all but index 1 log an event.
 */
package app.callbacks;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.memory.util.AppUtils;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.NotificationListActivity;

import compat.VersionChecks;

import java.util.Calendar;

import permissions.PermissionChecks;
import permissions.PermissionRequests;

public final class NotificationListClickListener implements View.OnClickListener {

    /**
     * 0, 2 and 3 are the access dialog's allow, not-now and close buttons, as wired in the default
     * branch. Any value not handled explicitly builds and shows that dialog.
     */
    public final int index;
    public final NotificationListActivity activity;

    public NotificationListClickListener(NotificationListActivity notificationListActivity, int index) {
        this.index = index;
        this.activity = notificationListActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        NotificationListActivity activity = this.activity;
        switch (index) {
            case 0:
                AppUtils.vibrateTick(activity.activity);
                activity.autoStartDialog.dismiss();
                // POST_NOTIFICATIONS became a runtime permission in API 33, so from there it is
                // requested with request code 222. Older versions get the activity's permission
                // settings dialog instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    PermissionRequests.request(activity.activity,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS}, 222);
                } else {
                    activity.showPermissionSettingsDialog();
                }
                AppUtils.logActivityEvent(
                        activity.firebaseAnalytics,
                        activity.screenName,
                        "NOTIFICATION_DIALOG",
                        "ALLOW");
                break;
            case 1:
                AppUtils.vibrateShort(activity.activity);
                activity.onBackPressed();
                break;
            case 2:
                AppUtils.vibrateTick(activity.activity);
                activity.autoStartDialog.dismiss();
                // The not-now button also calls c_2.U, which the close button does not.
                c_2.U();
                AppUtils.logActivityEvent(
                        activity.firebaseAnalytics,
                        activity.screenName,
                        "NOTIFICATION_DIALOG",
                        "CANCEL");
                break;
            case 3:
                AppUtils.vibrateTick(activity.activity);
                activity.autoStartDialog.dismiss();
                AppUtils.logActivityEvent(
                        activity.firebaseAnalytics,
                        activity.screenName,
                        "NOTIFICATION_DIALOG",
                        "CLOSE");
                break;
            case 4:
                AppUtils.vibrateShort(activity.activity);
                // Rounds the current time up to the next half-hour slot at least five minutes
                // away, using Calendar field 12 (MINUTE) and 11 (HOUR_OF_DAY). For example, 10:20
                // gives 10:30, 10:40 gives 11:00 and 10:57 gives 11:30.
                Calendar calendar = Calendar.getInstance();
                int minute = calendar.get(12);
                calendar.get(11);
                if (minute <= 25) {
                    calendar.set(12, 30);
                } else if (minute <= 55) {
                    calendar.set(12, 0);
                    // add also rolls the day over, so 23:40 becomes 00:00 of the next day. Only
                    // the hour and minute reach the picker.
                    calendar.add(11, 1);
                } else if (minute <= 59) {
                    calendar.set(12, 30);
                    calendar.add(11, 1);
                }
                int newMinute = calendar.get(12);
                activity.showTimePicker(calendar.get(11), newMinute, activity.activity, false);
                AppUtils.logActivityEvent(
                        activity.firebaseAnalytics,
                        activity.screenName,
                        "NOTIFICATION_LIST",
                        "ADD_ALARM");
                break;
            case 5:
                AppUtils.vibrateTick(activity.activity);
                // Builds the reminder-help dialog from dialog_no_reminder. Any lookup, cast or
                // show failure is logged, and the c_2.U call and the analytics event below still
                // run.
                try {
                    Dialog dialogOpenOptimizeDialog = new Dialog(activity, R.style.ThemeOverlay_App_Dialog);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                    // setContentView.
                    dialogOpenOptimizeDialog.requestWindowFeature(1);
                    dialogOpenOptimizeDialog.setContentView(R.layout.dialog_no_reminder);
                    // Not cancelable, so back presses and outside taps leave it open; it closes
                    // only through the buttons below, each of which dismisses it.
                    dialogOpenOptimizeDialog.setCancelable(false);
                    dialogOpenOptimizeDialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
                    dialogOpenOptimizeDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
                    TextView no_reminder_instructions_text1 = (TextView) dialogOpenOptimizeDialog.findViewById(R.id.no_reminder_instructions_text1);
                    TextView no_reminder_instructions_text2 = (TextView) dialogOpenOptimizeDialog.findViewById(R.id.no_reminder_instructions_text2);
                    AppCompatImageView imgClose = (AppCompatImageView) dialogOpenOptimizeDialog.findViewById(R.id.dialogReminderClose);
                    AppCompatImageView switchImage = (AppCompatImageView) dialogOpenOptimizeDialog.findViewById(R.id.no_reminder_switch_image);
                    MaterialButton reminderAutoStartPermission = (MaterialButton) dialogOpenOptimizeDialog.findViewById(R.id.reminderAutoStartPermission);
                    MaterialButton reminderBatteryOptimizePermission = (MaterialButton) dialogOpenOptimizeDialog.findViewById(R.id.reminderBatteryOptimizePermission);
                    MaterialButton reminderNotificationSettings = (MaterialButton) dialogOpenOptimizeDialog.findViewById(R.id.reminderNotificationSettings);
                    MaterialButton reminderTroubleShootingTips = (MaterialButton) dialogOpenOptimizeDialog.findViewById(R.id.reminderTroubleShootingTips);
                    // The animation list must be set as the background before getBackground is
                    // cast to AnimationDrawable and started.
                    switchImage.setBackgroundResource(R.drawable.switch_anim_list);
                    ((AnimationDrawable) switchImage.getBackground()).start();
                    // With auto-start available, the first tip and the auto-start button are made
                    // visible and both tips name the app. Otherwise only the second text is set,
                    // to tip 3, the battery button gets the notification_enable_button3 text, and
                    // the first text and auto-start button keep their layout visibility.
                    if (activity.autoStartAvailable) {
                        no_reminder_instructions_text1.setVisibility(View.VISIBLE);
                        reminderAutoStartPermission.setVisibility(View.VISIBLE);
                        no_reminder_instructions_text1.setText(
                                activity.getResources().getString(R.string.notification_enable_tip1, activity.getResources().getString(R.string.app_name)));
                        no_reminder_instructions_text2.setText(
                                activity.getResources().getString(R.string.notification_enable_tip2, activity.getResources().getString(R.string.app_name)));
                    } else {
                        no_reminder_instructions_text2.setText(
                                activity.getResources().getString(R.string.notification_enable_tip3, activity.getResources().getString(R.string.app_name)));
                        reminderBatteryOptimizePermission.setText(activity.getResources().getString(R.string.notification_enable_button3));
                    }
                    // Each button gets its own listener holding this dialog; the index selects the
                    // action in NotificationDialogClickListener.
                    reminderAutoStartPermission.setOnClickListener(new NotificationDialogClickListener(activity, dialogOpenOptimizeDialog, 0));
                    reminderBatteryOptimizePermission.setOnClickListener(new NotificationDialogClickListener(activity, dialogOpenOptimizeDialog, 1));
                    reminderNotificationSettings.setOnClickListener(new NotificationDialogClickListener(activity, dialogOpenOptimizeDialog, 2));
                    reminderTroubleShootingTips.setOnClickListener(new NotificationDialogClickListener(activity, dialogOpenOptimizeDialog, 3));
                    imgClose.setOnClickListener(new NotificationDialogClickListener(activity, dialogOpenOptimizeDialog, 4));
                    dialogOpenOptimizeDialog.show();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                c_2.U();
                AppUtils.logActivityEvent(
                        activity.firebaseAnalytics,
                        activity.screenName,
                        "NOTIFICATION_LIST",
                        "REMINDER_GUIDE_TAP");
                break;
            default:
                // screenName is read once here and reused for both events below.
                String screenName = activity.screenName;
                NotificationListActivity currentActivity = activity.activity;
                AppUtils.vibrateTick(currentActivity);
                NotificationListActivity permissionActivity = activity.activity;
                String permission = Manifest.permission.POST_NOTIFICATIONS;
                // The permission is the POST_NOTIFICATIONS name itself, so PermissionChecks.check
                // runs only when VersionChecks.isRecentSdk returns true.
                if (VersionChecks.isRecentSdk() || !TextUtils.equals(permission, "android.permission.POST_NOTIFICATIONS")) {
                    PermissionChecks.check(permissionActivity, permission);
                }
                try {
                    // Stored on the activity because indexes 0, 2 and 3 dismiss it through
                    // activity.autoStartDialog. Building it again replaces the earlier reference.
                    activity.autoStartDialog = new Dialog(activity, R.style.ThemeOverlay_App_Dialog);
                    activity.autoStartDialog.requestWindowFeature(1);
                    activity.autoStartDialog.setCancelable(false);
                    activity.autoStartDialog.setContentView(R.layout.dialog_notification_access);
                    activity.autoStartDialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
                    activity.autoStartDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
                    MaterialButton dialog_notification_access_allow_btn = (MaterialButton) activity.autoStartDialog.findViewById(R.id.dialog_notification_access_allow_btn);
                    MaterialButton dialog_notification_access_notnow_btn = (MaterialButton) activity.autoStartDialog.findViewById(R.id.dialog_notification_access_notnow_btn);
                    AppCompatImageView dialog_notification_access_close = (AppCompatImageView) activity.autoStartDialog.findViewById(R.id.dialog_notification_access_close);
                    dialog_notification_access_allow_btn.setOnClickListener(new NotificationListClickListener(activity, 0));
                    dialog_notification_access_notnow_btn.setOnClickListener(new NotificationListClickListener(activity, 2));
                    dialog_notification_access_close.setOnClickListener(new NotificationListClickListener(activity, 3));
                    activity.autoStartDialog.show();
                    // SHOW_DIALOG is logged only if the dialog was shown without throwing.
                    // ALLOW_NOTIFICATION, after the catch, is logged either way.
                    AppUtils.logActivityEvent(
                            activity.firebaseAnalytics,
                            screenName,
                            "NOTIFICATION_DIALOG",
                            "SHOW_DIALOG");
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                c_2.U();
                AppUtils.logActivityEvent(
                        activity.firebaseAnalytics,
                        screenName,
                        "NOTIFICATION_LIST",
                        "ALLOW_NOTIFICATION");
                break;
        }
    }
}
