// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// The children a merge write sets.
package app.database;

import java.util.HashMap;
import java.util.Map;

public class MergeData {
    public final Map<String, Object> children;

    public MergeData(Map<String, Object> children) {
        this.children = children;
    }

    public Map<String, Object> serialize() {
        return new HashMap<>(children);
    }
}
