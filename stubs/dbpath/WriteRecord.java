// Compile-level stand-in for the Realtime Database's Path (library internals reached only by merged
// library cases): a list of child keys.
package dbpath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import keys.SyncKey;

public final class WriteRecord {
    public static final WriteRecord EMPTY = new WriteRecord(new ArrayList<SyncKey>());

    public final List<SyncKey> keys;

    public WriteRecord(SyncKey key) {
        this(Collections.singletonList(key));
    }

    private WriteRecord(List<SyncKey> keys) {
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    public SyncKey getFront() {
        return keys.isEmpty() ? null : keys.get(0);
    }

    public WriteRecord popFront() {
        return keys.isEmpty() ? this : new WriteRecord(keys.subList(1, keys.size()));
    }

    public WriteRecord child(SyncKey key) {
        List<SyncKey> list = new ArrayList<>(keys);
        list.add(key);
        return new WriteRecord(list);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WriteRecord && keys.equals(((WriteRecord) o).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }
}
