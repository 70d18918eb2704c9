// Compile-level stand-in for the Realtime Database's iterator adapter over an indexed map's entries (library internals reached only by merged library cases).
package collection;

import java.util.Iterator;
import java.util.Map;

public class KeyIterator implements Iterator {
    public final int kind;
    public final Iterator source;

    public KeyIterator(int kind, Iterator source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        Object next = source.next();
        return next instanceof Map.Entry ? ((Map.Entry) next).getKey() : next;
    }

    @Override
    public void remove() {
        source.remove();
    }
}
