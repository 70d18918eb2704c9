// Compile-level stand-in for the Realtime Database's NodeFilter.CompleteChildSource (library internals reached only by merged library cases).
package filter;

import snapshot.Index;
import snapshot.NamedNode;

public interface ChildSource {
    /** The complete child after the given one in the index's order (before it when reverse), or null. */
    NamedNode getChildAfterChild(Index index, NamedNode child, boolean reverse);
}
