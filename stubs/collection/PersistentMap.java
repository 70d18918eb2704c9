// Compile-level stand-in for Firebase's ImmutableSortedMap (library internals reached only by merged library cases).
package collection;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class PersistentMap {
    private final TreeMap map;

    public PersistentMap(Comparator comparator) {
        this.map = new TreeMap(comparator);
    }

    private PersistentMap(TreeMap map) {
        this.map = map;
    }

    /** A copy of this map with the entry added. */
    public PersistentMap insert(Object key, Object value) {
        TreeMap copy = new TreeMap(map);
        copy.put(key, value);
        return new PersistentMap(copy);
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public int size() {
        return map.size();
    }

    public Map asMap() {
        return Collections.unmodifiableMap(map);
    }
}
