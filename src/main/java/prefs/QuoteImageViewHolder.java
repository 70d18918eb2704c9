package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** Access to the default SharedPreferences, which the settings screen writes. */
public final class QuoteImageViewHolder {

    /**
     * Static access only; no instances.
     */
    private QuoteImageViewHolder() {
    }

    /**
     * The platform keeps one instance per file, so repeated calls are cheap.
     */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
