// Compile-level stand-in for the Realtime Database's children iterable of a DataSnapshot (library internals reached only by merged library cases).
package iteration;

import java.util.Iterator;

import database.DataSnapshotNode;
import snapshot.NamedNode;

public class ChildIterable implements Iterable<DataSnapshotNode> {
    public final DataSnapshotNode parent;
    public final Iterator iterator;

    public ChildIterable(DataSnapshotNode parent, Iterator iterator) {
        this.parent = parent;
        this.iterator = iterator;
    }

    @Override
    public Iterator<DataSnapshotNode> iterator() {
        return new Iterator<DataSnapshotNode>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public DataSnapshotNode next() {
                return DataSnapshotNode.childOf(parent, (NamedNode) iterator.next());
            }
        };
    }
}
