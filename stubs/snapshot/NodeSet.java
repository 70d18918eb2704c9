// Stand-in for the Realtime Database's sorted set of indexed children (not served by any registry):
// the children of a node in the order of a non-key index.
package snapshot;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class NodeSet implements Iterable<NamedNode> {
    public final KeyMap<NamedNode, Object> map;

    public NodeSet(Index index) {
        this.map = index == null ? null : new KeyMap<NamedNode, Object>(new TreeMap<NamedNode, Object>(index));
    }

    void add(NamedNode node) {
        map.entries.put(node, Boolean.TRUE);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        return keys(map.iterator());
    }

    public Iterator<NamedNode> reverseIterator() {
        return keys(map.reverseIterator());
    }

    private static Iterator<NamedNode> keys(final Iterator<Map.Entry<NamedNode, Object>> it) {
        return new Iterator<NamedNode>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public NamedNode next() {
                return it.next().getKey();
            }
        };
    }
}
