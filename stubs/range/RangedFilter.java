// Compile-level stand-in for the Realtime Database's RangedFilter (library internals reached only by merged library cases).
package range;

import snapshot.Index;
import snapshot.NamedNode;

import view.QueryParams;

public class RangedFilter {
    public final Index index;
    public Object indexedFilter;
    public Object start;
    public Object end;

    public RangedFilter(QueryParams params) {
        this.index = (Index) params.index;
    }

    public boolean matches(NamedNode node) {
        if (start != null && index.compare((NamedNode) start, node) > 0) {
            return false;
        }
        return end == null || index.compare(node, (NamedNode) end) <= 0;
    }
}
