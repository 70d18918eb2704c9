// Compile-level stand-in for the Realtime Database's children iterable of a DataSnapshot (library internals reached only by merged library cases).
package compat;

import java.util.Iterator;

import realtime.Snapshot;
import snapshot.NamedNode;

public class SnapshotIterable implements Iterable<Snapshot> {
    public final Snapshot parent;
    public final Iterator iterator;

    public SnapshotIterable(Snapshot parent, Iterator iterator) {
        this.parent = parent;
        this.iterator = iterator;
    }

    @Override
    public Iterator<Snapshot> iterator() {
        return new Iterator<Snapshot>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Snapshot next() {
                return Snapshot.childOf(parent, (NamedNode) iterator.next());
            }
        };
    }
}
