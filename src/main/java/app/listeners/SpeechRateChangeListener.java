package app.listeners;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import app.memory.util.AppUtils;
import app.settings.SettingsFragment;

/**
 * Keeps a read-aloud slider's title in step with the value being chosen; kind 3 is the speech
 * rate, any other kind the pitch. The preference itself stores the value.
 */
public final class SpeechRateChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;
    public final int kind;
    public final SeekBarPreference preference;

    public SpeechRateChangeListener(SettingsFragment fragment, int kind, SeekBarPreference preference) {
        this.fragment = fragment;
        this.kind = kind;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference changed, Object newValue) {
        try {
            // A value that is not an Integer throws; the error is logged and the title keeps its
            // old text.
            int value = (Integer) newValue;
            String label = kind == 3 ? "Speech rate - " : "Pitch - ";
            preference.setTitle(label + AppUtils.formatRating(value));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // Always true, so the slider keeps the new value even when updating the title failed.
        return true;
    }
}
