// Compile-level stand-in for the Realtime Database's CacheNode (library internals reached only by merged library cases): a cached node and whether it
// is complete.
package v9;

public class QueryCache {
    public final Object node;
    public final boolean fullyInitialized;
    public final boolean filtered;

    public QueryCache(Object node, boolean fullyInitialized, boolean filtered) {
        this.node = node;
        this.fullyInitialized = fullyInitialized;
        this.filtered = filtered;
    }
}
