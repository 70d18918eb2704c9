// Stand-in for the consent SDK's (UMP) consent storage under the shrunk name the code uses (not served
// by any registry): its preference file and the keys written to it.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class ConsentStore {
    public final SharedPreferences preferences;
    public final Set<String> writtenKeys;

    public ConsentStore(Context context) {
        this.preferences = context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", 0);
        this.writtenKeys = new HashSet<>(preferences.getStringSet("written_values", new HashSet<String>()));
    }
}
