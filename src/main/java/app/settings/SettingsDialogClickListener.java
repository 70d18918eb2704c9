/*
 * Handles the two buttons of a dialog that offers the system notification settings: option 0 opens
 * them, and any other option cancels.
 */
package app.settings;

import android.content.DialogInterface;

import app.memory.util.AppUtils;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public final int option;
    public final SettingsFragment settingsFragment;

    public SettingsDialogClickListener(SettingsFragment settingsFragment, int option) {
        this.option = option;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (option) {
            case 0:

                // The fragment's waitingForPermission flag is raised before the settings screen
                // opens, so it is already set when the user leaves the app.
                settingsFragment.waitingForPermission = true;

                AppUtils.vibrateTick(settingsFragment.w());
                AppUtils.openNotificationSettings(settingsFragment.w());
                dialog.dismiss();
                AppUtils.logActivityEvent(settingsFragment.analytics, settingsFragment.logTag, "SETTINGS", "OPEN_SETTINGS");

                return;

            default:

                AppUtils.vibrateTick(settingsFragment.w());
                dialog.dismiss();
                // Cancelling unticks the notification preference and logs the event under its own
                // category instead of SETTINGS.
                settingsFragment.notificationPreference.setChecked(false);
                AppUtils.logActivityEvent(settingsFragment.analytics, settingsFragment.logTag, "NOT_OPEN_SETTINGS_DIALOG", "CANCEL");
        }
    }
}
