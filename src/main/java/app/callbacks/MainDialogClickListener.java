/*
 * Handles button taps on MainActivity dialogs, chosen by the type given at construction. Types 0
 * to 2 act on the notification access dialog built by MainActivityRunnable type 5. Type 3, type 4
 * and every other type act on the app update and log under UPDATE_APP. Each branch starts with a
 * vibration tick and ends by logging an analytics event.
 */
package app.callbacks;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import app.memory.util.AppUtils;
import app.tasks.TaskRunnable;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;

public final class MainDialogClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        MainActivity mainActivity = this.activity;

        switch (type) {
            case 0:
                AppUtils.vibrateTick(mainActivity);
                // The info dialog is closed before any permission request or settings dialog
                // appears.
                mainActivity.infoDialog.dismiss();

                int sdkVersion = android.os.Build.VERSION.SDK_INT;

                // From API 33 (TIRAMISU) the permission is requested at runtime with request code
                // 222. Older versions get a dialog whose two buttons are MainDialogClickListener2
                // types 0 and 1.
                if (sdkVersion >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    v0.e_2.c(mainActivity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 222);
                } else {
                    try {
                        a8.b_2 builder = new a8.b_2(mainActivity);
                        builder.J(true);
                        String title = mainActivity.getString(R.string.permission_notification_open_settings_info_title, mainActivity.getResources().getString(R.string.app_name));
                        builder.R(title);
                        String msg = mainActivity.getString(R.string.permission_notification_open_settings_info_msg);
                        builder.L(msg);

                        builder.P("APP SETTINGS", new MainDialogClickListener2(mainActivity, 0));
                        builder.N(mainActivity.getString(R.string.not_now_txt), new MainDialogClickListener2(mainActivity, 1));

                        builder.m().show();

                        AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "NOT_OPEN_SETTINGS_DIALOG", "SHOW_DIALOG");
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }

                // Saving the tap and setting notificationInfoAllowed stops MainActivityRunnable
                // type 5 from showing the dialog again.
                mainActivity.prefs.putBooleanPref("KEY_NOTIFICATION_INFO_DIALOG_ALLOW_TAP", true);
                mainActivity.notificationInfoAllowed = true;

                // Log click analytics
                AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "DASHBOARD", "NOT_DIALOG_ALLOW");

                break;

            case 1:
                AppUtils.vibrateTick(mainActivity);
                mainActivity.infoDialog.dismiss();
                com.bumptech.glide.c_2.U();
                // Log click analytics
                AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "DASHBOARD", "NOT_DIALOG_CANCEL");

                break;
            case 2:
                AppUtils.vibrateTick(mainActivity);
                mainActivity.infoDialog.dismiss();
                // Log click analytics
                AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "DASHBOARD", "NOT_DIALOG_CLOSE");
                break;

            case 3:
                AppUtils.vibrateTick(mainActivity);
                AppUtils.openPlayStore(mainActivity, mainActivity.getPackageName());

                // Resetting NEW_VERSION_NAME to "1.0" marks no pending update, so
                // MainActivityRunnable type 5 stops prompting; case 4 leaves the pref as is, so
                // the prompt can return.
                mainActivity.prefs.putStringPref("NEW_VERSION_NAME", "1.0");

                // TaskRunnable type 17 runs one second after the Play Store is opened.
                new Handler().postDelayed(new TaskRunnable(17, this), 1000);

                // Log updating app analytics
                AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "UPDATE_APP", "UPDATE");
                break;

            case 4:
                AppUtils.vibrateTick(mainActivity);
                // Only TaskRunnable type 18 runs, after half a second; this branch does not
                // dismiss updateDialog itself.
                new Handler().postDelayed(new TaskRunnable(18, this), 500);

                // Log updating app analytics
                AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "UPDATE_APP", "NOT_NOW");
                break;

            default:
                AppUtils.vibrateTick(mainActivity);
                // Close both clears the pending version and dismisses updateDialog, which must be
                // non-null.
                mainActivity.prefs.putStringPref("NEW_VERSION_NAME", "1.0");
                mainActivity.updateDialog.dismiss();

                // Log updating app analytics
                AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "UPDATE_APP", "CLOSE");
                break;
        }
    }
}
