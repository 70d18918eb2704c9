package settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** Access to the default SharedPreferences, which the settings screen writes. */
public final class DefaultPreferences {

    /**
     * No instances; callers use the static accessor.
     */
    private DefaultPreferences() {
    }

    /**
     * Returns the same default preferences file on every call.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
