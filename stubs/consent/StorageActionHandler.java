// Stand-in for the consent SDK's (UMP) storage action handler ("write" / "clear") under the shrunk name
// the code uses (not served by any registry).
package consent;

import org.json.JSONObject;

public interface StorageActionHandler {
    boolean handleStorageAction(String action, JSONObject args);
}
