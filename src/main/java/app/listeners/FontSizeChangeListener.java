/*
 * The slider reports each new value here, and its title is rebuilt from that value before the
 * change is accepted.
 */
package app.listeners;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import app.memory.util.AppUtils;
import app.settings.SettingsFragment;

/**
 * Keeps the font-size slider's title in step with the value being chosen; the preference itself
 * stores the value.
 */
public final class FontSizeChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;
    public final SeekBarPreference preference;

    public FontSizeChangeListener(SettingsFragment fragment, SeekBarPreference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference changed, Object newValue) {
        try {
            // SeekBarPreference passes its new value as an Integer; a failed cast or conversion is
            // only logged.
            int value = (Integer) newValue;
            // The title shows the value as converted by AppUtils.computeTextSize, not the raw
            // slider position.
            preference.setTitle("Font size - " + AppUtils.computeTextSize(value));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // Returning true lets the preference store the new value even when the title could not be
        // updated.
        return true;
    }
}
