// Stand-in for the Realtime Database's ImmutableSortedMap (not served by any registry): a sorted map
// with the first/last key and a reverse walk, as the snapshot classes use it.
package snapshot;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class KeyMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Mutable and exposed here, unlike the Realtime Database's immutable sorted map.
     */
    public final TreeMap<K, V> entries;

    public KeyMap(Comparator<? super K> comparator) {
        this.entries = new TreeMap<>(comparator);
    }

    public KeyMap(TreeMap<K, V> entries) {
        this.entries = entries;
    }

    public K getMinKey() {
        return entries.isEmpty() ? null : entries.firstKey();
    }

    public K getMaxKey() {
        return entries.isEmpty() ? null : entries.lastKey();
    }

    public V get(K key) {
        return entries.get(key);
    }

    public boolean containsKey(K key) {
        return entries.containsKey(key);
    }

    public int size() {
        return entries.size();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return entries.entrySet().iterator();
    }

    public Iterator<Map.Entry<K, V>> reverseIterator() {
        return entries.descendingMap().entrySet().iterator();
    }
}
