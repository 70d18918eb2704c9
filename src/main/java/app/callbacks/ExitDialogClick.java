/*
 * Handles the buttons of the exit and app-promotion dialogs on MainActivity, where the action
 * number selects exit, cancel, close, install or decline. Every branch vibrates and dismisses the
 * dialog it was given. The exit branches then finish the activity, and each branch logs its own
 * analytics label.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.galnonia.beenlovememory.activities.MainActivity;

import app.memory.util.AppUtils;

public final class ExitDialogClick implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final Dialog dialog;

    public ExitDialogClick(MainActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AppUtils.vibrateShort(activity);
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "TRENDING_APP", "EXIT");
                dialog.dismiss();
                // The dialog is dismissed before finish so it does not outlive the activity's
                // window.
                activity.finish();
                break;
            case 1:
                AppUtils.vibrateShort(activity);
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "TRENDING_APP", "CANCEL");
                dialog.dismiss();
                break;

            case 2:
                AppUtils.vibrateShort(activity);
                dialog.dismiss();
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "NEW_APP", "CLOSE");
                break;

            case 3:
                AppUtils.vibrateShort(activity);
                dialog.dismiss();
                // The flag is set before the store page opens.
                activity.showExitBannerFirst = true;

                AppUtils.openPlayStore(activity, activity.bannerPackage);

                // The app name is appended with no separator, so a name of Foo gives
                // NEW_APP_INSTALLFoo.
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "EXIT_BANNER_APP", "NEW_APP_INSTALL" + activity.bannerAppName);
                break;

            case 4:
                AppUtils.vibrateShort(activity);
                dialog.dismiss();
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "EXIT_BANNER_APP", "EXIT_NO");
                break;

            // Any action above 4 is treated as the exit-yes button; its event is logged after
            // finish() has been called.
            default:
                AppUtils.vibrateShort(activity);
                dialog.dismiss();
                activity.finish();
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "EXIT_BANNER_APP", "EXIT_YES");
                break;
        }
    }
}
