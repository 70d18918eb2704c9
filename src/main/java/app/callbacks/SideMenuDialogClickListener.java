/*
 * Handles the two buttons of a notification-settings dialog on the side menu. Index 0 sets
 * permissionChanged, opens the notification settings and logs OPEN_SETTINGS. Any other index only
 * dismisses and logs CANCEL, both under NOT_OPEN_SETTINGS_DIALOG.
 */
package app.callbacks;

import android.content.DialogInterface;

import app.memory.util.AppUtils;

import com.galnonia.beenlovememory.activities.SideMenuActivity;

public final class SideMenuDialogClickListener implements DialogInterface.OnClickListener {

    public final SideMenuActivity activity;
    public final int index;

    public SideMenuDialogClickListener(SideMenuActivity sideMenuActivity, int index) {
        this.index = index;
        this.activity = sideMenuActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.index;
        SideMenuActivity sideMenuActivity = this.activity;
        switch (index) {
            case 0:
                // The flag is raised before the settings screen opens. The which argument the
                // dialog reports is ignored; only the index chosen at construction decides the
                // branch.
                sideMenuActivity.permissionChanged = true;
                AppUtils.vibrateTick(sideMenuActivity);
                AppUtils.openNotificationSettings(sideMenuActivity);
                dialogInterface.dismiss();
                AppUtils.logActivityEvent(sideMenuActivity.analytics, sideMenuActivity.screenName, "NOT_OPEN_SETTINGS_DIALOG", "OPEN_SETTINGS");
                break;
            default:
                AppUtils.vibrateTick(sideMenuActivity);
                dialogInterface.dismiss();
                AppUtils.logActivityEvent(sideMenuActivity.analytics, sideMenuActivity.screenName, "NOT_OPEN_SETTINGS_DIALOG", "CANCEL");
                break;
        }
    }
}
