// Compile-level stand-in for the Realtime Database's Change under its shrunk name (library internals reached only by merged library cases): one child
// event with the new and old indexed nodes.
package v9;

import y9.m_2;

public final class c_2 {
    public final e_2 type;
    public final m_2 indexedNode;
    public final y9.c_2 childKey;
    public final m_2 oldIndexedNode;

    public c_2(e_2 type, m_2 indexedNode, y9.c_2 childKey, m_2 oldIndexedNode) {
        this.type = type;
        this.indexedNode = indexedNode;
        this.childKey = childKey;
        this.oldIndexedNode = oldIndexedNode;
    }
}
