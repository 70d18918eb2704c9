// Stand-in for the Realtime Database's server-value resolver (Firebase, not served by any registry;
// reached only by the session-setup case of TaskRunnable): the only server value is the timestamp.
package app.values;

import java.util.HashMap;
import java.util.Map;

import app.database.InsertHandler2;
import app.database.MergeData;
import app.database.SyncCallbackQueue;
import app.database.WriteRecord;
import app.snapshot.SnapshotNode;

/**
 * Replaces top-level ".sv" placeholders with generated values; unlike Firebase, nested children
 * stay unresolved.
 */
public final class ServerValues {
    private ServerValues() {
    }

    /**
     * Ignores the clock, unlike Firebase, which reads the timestamp from it.
     */
    public static HashMap<String, Object> generate(Object clock) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("timestamp", System.currentTimeMillis());
        return values;
    }

    public static SnapshotNode resolveNode(SnapshotNode node, InsertHandler2 handler, HashMap<String, Object> values) {
        return new SnapshotNode(resolve(node.value, values));
    }

    public static MergeData resolveMerge(MergeData merge, SyncCallbackQueue tree, WriteRecord path, HashMap<String, Object> values) {
        Map<String, Object> resolved = new HashMap<>();
        for (Map.Entry<String, Object> entry : merge.children.entrySet()) {
            resolved.put(entry.getKey(), resolve(entry.getValue(), values));
        }
        return new MergeData(resolved);
    }

    private static Object resolve(Object value, Map<String, Object> values) {
        if (value instanceof Map) {
            Object key = ((Map<?, ?>) value).get(".sv");
            if (key instanceof String && values.containsKey(key)) {
                return values.get(key);
            }
        }
        return value;
    }
}
