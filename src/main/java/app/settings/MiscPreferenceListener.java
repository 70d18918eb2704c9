/*
 * Handles three miscellaneous settings preferences, choosing the action by the option fixed at
 * construction. Option 0 rates the app, option 1 opens the notification list, and any other value
 * opens the system text-to-speech settings. Every branch starts with a short vibration, and branch
 * 1 is the only one that logs no analytics event.
 */
package app.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.preference.Preference;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.NotificationListActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;

import app.memory.util.AppUtils;
import preference.PreferenceClickListener;

public final class MiscPreferenceListener implements PreferenceClickListener {

    public final int option;
    public final SettingsFragment settingsFragment;

    public MiscPreferenceListener(SettingsFragment settingsFragment, int option) {
        this.option = option;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        switch (option) {
            case 0:
                AppUtils.vibrateShort(settingsFragment.s());
                AppUtils.openPlayStore(settingsFragment.s(),"com.galnonia.beenlovememory");
                // Marks the rating as shown through the fragment's database, then hides the static
                // side-menu card. The null check and the try stop a missing or failing card from
                // ending the branch before its event is logged.
                AppUtils.setRatingShown(settingsFragment.database);

                try {
                    if (SideMenuActivity.sideMenuCard != null)
                        SideMenuActivity.sideMenuCard.setVisibility(View.GONE);
                } catch (Exception e){
                    AppUtils.logException(e);
                }

                AppUtils.logActivityEvent(settingsFragment.analytics, settingsFragment.logTag, "SETTINGS", "RATING");

                return;
            case 1:
                boolean clicked = settingsFragment.notificationsEnabled;
                AppUtils.vibrateShort(settingsFragment.s());
                Intent intent = new Intent(settingsFragment.s(), NotificationListActivity.class);
                settingsFragment.g0(intent);
                boolean hasPermission = ContextCompat.checkSelfPermission(settingsFragment.s(), "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
                // Only when the fragment's notificationsEnabled flag is false and
                // POST_NOTIFICATIONS is granted is the checkbox ticked and true saved under the
                // key_notification_enable string in sharedPrefs; the flag itself stays unchanged
                // here.
                if(!settingsFragment.notificationsEnabled && hasPermission){
                    settingsFragment.notificationPreference.setChecked(true);
                    settingsFragment.sharedPrefs.edit().putBoolean(settingsFragment.E(R.string.key_notification_enable), true).apply();
                }

                return;
            default:
                AppUtils.vibrateShort(settingsFragment.s());
                intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                // FLAG_ACTIVITY_NEW_TASK makes the settings screen start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsFragment.g0(intent);
                AppUtils.logActivityEvent(settingsFragment.analytics, settingsFragment.logTag, "SETTINGS", "TTS_SETTINGS");
        }
    }
}
