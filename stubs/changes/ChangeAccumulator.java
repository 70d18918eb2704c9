// Compile-level stand-in for the Realtime Database's ChildChangeAccumulator (library internals
// reached only by merged library cases): collects the child changes of one view update by key.
package changes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import view.Change;

public final class ChangeAccumulator {
    public final Map<Object, Change> changes = new LinkedHashMap<>();

    public void trackChildChange(Change change) {
        // A later change for the same key just replaces the earlier one here, while the real
        // accumulator merges the event types.
        changes.put(change.childKey, change);
    }

    public List<Change> getChanges() {
        return new ArrayList<>(changes.values());
    }
}
