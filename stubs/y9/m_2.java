// Compile-level stand-in for the Realtime Database's IndexedNode under its shrunk name (library internals reached only by merged library cases): y is the
// node, A its index, z the index's sorted children (built lazily, null until then).
package y9;

public class m_2 {
    public final t_2 y;
    public final l_2 A;
    public final Object z;

    public m_2(t_2 node, l_2 index, Object sortedChildren) {
        this.y = node;
        this.A = index;
        this.z = sortedChildren;
    }

    /** from(node): indexed by the default index. */
    public static m_2 k(t_2 node) {
        // The index stays null here, unlike the real default priority index.
        return new m_2(node, null, null);
    }

    /** updateChild */
    public m_2 l(c_2 key, t_2 child) {
        return new m_2(y.updateImmediateChild(key, child), A, null);
    }
}
