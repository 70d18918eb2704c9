// Compile-level stand-in for the Realtime Database's Node under its shrunk name (library internals reached only by merged library cases): a snapshot
// node; iterating gives its children as named nodes.
package y9;

public interface t_2 extends Iterable<q_2> {
    /** hasChild */
    boolean s(c_2 key);

    /** getImmediateChild */
    t_2 d(c_2 key);

    /** isLeafNode */
    boolean j();

    boolean isEmpty();

    /** getChild(path) */
    t_2 q(q9.g_2 path);

    /** updatePriority */
    t_2 B(t_2 priority);

    /** updateImmediateChild */
    t_2 updateImmediateChild(c_2 key, t_2 child);
}
