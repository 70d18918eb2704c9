/*
 * Handles clicks on the update, feedback and privacy-policy preferences, with one listener per
 * preference chosen by option (0, 1, or anything else). Each branch gives a short vibration,
 * performs its action, and then logs a SETTINGS analytics event.
 */
package app.settings;

import androidx.preference.Preference;

import com.galnonia.beenlovememory.R;

import app.memory.util.AppUtils;
import preference.PreferenceClickListener;

public final class SettingsPreferenceListener implements PreferenceClickListener {

    public final int option;
    public final SettingsFragment settingsFragment;

    public SettingsPreferenceListener(SettingsFragment settingsFragment, int option) {
        this.option = option;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        switch (option) {
            case 0:
                AppUtils.vibrateShort(settingsFragment.s());
                // Only the store call is guarded: if it throws, the exception is logged and the
                // UPDATE event is still recorded.
                try {
                    AppUtils.openPlayStore(settingsFragment.s(), "com.galnonia.beenlovememory");
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                AppUtils.logActivityEvent(settingsFragment.analytics, settingsFragment.logTag, "SETTINGS", "UPDATE");
                return;
            case 1:
                AppUtils.vibrateShort(settingsFragment.s());
                AppUtils.sendFeedbackEmail(settingsFragment.s());
                AppUtils.logActivityEvent(settingsFragment.analytics, settingsFragment.logTag, "SETTINGS", "SEND_FEEDBACK");
                return;
            default:
                AppUtils.vibrateShort(settingsFragment.s());
                // The privacy-policy address comes from the privacy_policy_url string resource, so
                // it can change without touching this code.
                String privacyPolicy = settingsFragment.B().getString(R.string.privacy_policy_url);
                AppUtils.openUrl(settingsFragment.s(), privacyPolicy);
                AppUtils.logActivityEvent(settingsFragment.analytics, settingsFragment.logTag, "SETTINGS", "PRIVACY_POLICY");
        }
    }

}
