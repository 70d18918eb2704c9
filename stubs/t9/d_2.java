// Compile-level stand-in for the Realtime Database's ImmutableTree.TreeVisitor under its shrunk
// name (library internals reached only by merged library cases).
package t9;

public interface d_2 {
    Object M(q9.g_2 path, Object value, Object accumulated);
}
