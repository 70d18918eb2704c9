// Compile-level stand-in for the Realtime Database's NodeFilter under its shrunk name (library internals reached only by merged library cases).
package w9;

import c4.a0_2;
import y9.m_2;
import y9.t_2;

public interface b_2 {
    /** updateChild */
    m_2 l(m_2 node, y9.c_2 key, t_2 newChild, q9.g_2 affectedPath, a_2 source, a0_2 accumulator);

    /** updateFullNode */
    m_2 a(m_2 oldNode, m_2 newNode, a0_2 accumulator);

    /** updatePriority */
    m_2 b(m_2 node, t_2 priority);

    /** filtersNodes */
    boolean d();

    /** getIndex */
    y9.l_2 g();

    /** getIndexedFilter */
    b_2 c();
}
