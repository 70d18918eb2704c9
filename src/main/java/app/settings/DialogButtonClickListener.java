/*
 * Handles the buttons of the fragment's notification-access dialog, with one listener per button
 * told apart by option. Every branch gives a tick vibration, dismisses accessDialog and logs a
 * SETTINGS analytics event, then changes the notification preference or alarm state held on the
 * SettingsFragment.
 */
package app.settings;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.memory.util.AppUtils;

public final class DialogButtonClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 and 1 pick the first two branches, and any other value falls to the
     * default branch.
     */
    public final int option;
    public final SettingsFragment settingsFragment;

    public DialogButtonClickListener(SettingsFragment settingsFragment, int option) {
        this.option = option;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0:
                AppUtils.vibrateTick(settingsFragment.w());
                settingsFragment.accessDialog.dismiss();
                settingsFragment.notificationPreference.setChecked(true);
                AppUtils.logActivityEvent(settingsFragment.analytics, settingsFragment.logTag, "SETTINGS", "NOT_ALLOW");
                return;
            case 1:
                AppUtils.vibrateTick(settingsFragment.w());
                settingsFragment.accessDialog.dismiss();
                // Clears the fragment's notificationsEnabled flag and then disables every alarm
                // through the fragment; the preference checkbox is not touched in this branch.
                settingsFragment.notificationsEnabled = false;
                settingsFragment.disableAllAlarms();
                com.bumptech.glide.c_2.U();
                AppUtils.logActivityEvent(settingsFragment.analytics, settingsFragment.logTag, "SETTINGS", "NOT_DISABLE");
                return;
            default:
                AppUtils.vibrateTick(settingsFragment.w());
                // The preference is re-checked only when POST_NOTIFICATIONS is granted; without it
                // the checkbox keeps its current state and the dialog just closes.
                boolean hasPermission = ContextCompat.checkSelfPermission(settingsFragment.s(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;

                if (hasPermission) {
                    settingsFragment.notificationPreference.setChecked(true);
                }
                settingsFragment.accessDialog.dismiss();
                AppUtils.logActivityEvent(settingsFragment.analytics, settingsFragment.logTag, "SETTINGS", "NOT_CLOSE");
        }
    }
}
