// Compile-level stand-in for the Realtime Database's QueryParams (library internals reached only by
// merged library cases): the index, limit and anchoring side of a query view.
package view;

import snapshot.Index;

public final class QueryParams {
    public static final QueryParams DEFAULT_PARAMS = new QueryParams();

    public Index index;
    public int limit;
    public boolean limitSet;
    /** "l" when the limit counts from the start (limitToFirst), "r" from the end. */
    public String viewFrom;

    public boolean hasLimit() {
        return limitSet;
    }

    public boolean isViewFromLeft() {
        return viewFrom == null || "l".equals(viewFrom);
    }
}
