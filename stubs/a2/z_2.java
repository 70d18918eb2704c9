// Stand-in for androidx.preference's PreferenceManager under its shrunk name: the default
// SharedPreferences helpers, and a fragment's manager handed on to the real one.
package a2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class z_2 {
    public final PreferenceManager manager;

    public z_2(PreferenceManager manager) {
        this.manager = manager;
    }

    /** getDefaultSharedPreferences */
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The file name of the default SharedPreferences. */
    public static String b(Context context) {
        return context.getPackageName() + "_preferences";
    }

    /** getSharedPreferences */
    public SharedPreferences e() {
        return manager.getSharedPreferences();
    }
}
