// Compile-level stand-in for the Realtime Database's RangedFilter (library internals reached only by merged library cases).
package range;

import filter.IndexedFilter;
import filter.NodeFilter;

import snapshot.Index;
import snapshot.NamedNode;

import view.QueryParams;

public class RangedFilter {
    public final Index index;
    /** The plain filter the ranged one hands its accepted children to. */
    public final NodeFilter indexedFilter;
    public Object start;
    public Object end;

    public RangedFilter(QueryParams params) {
        this.index = (Index) params.index;
        this.indexedFilter = new IndexedFilter(this.index);
    }

    public boolean matches(NamedNode node) {
        if (start != null && index.compare((NamedNode) start, node) > 0) {
            return false;
        }
        return end == null || index.compare(node, (NamedNode) end) <= 0;
    }
}
