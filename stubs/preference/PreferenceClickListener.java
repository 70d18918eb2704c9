// Stand-in for androidx.preference's Preference.OnPreferenceClickListener in the shrunk form the
// settings listeners implement (no return value); the settings screen hands preference clicks to it.
package preference;

import androidx.preference.Preference;

public interface PreferenceClickListener {
    void onPreferenceClick(Preference preference);
}
