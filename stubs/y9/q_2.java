// Compile-level stand-in for the Realtime Database's NamedNode under its shrunk name (library internals reached only by merged library cases): a is the
// child key, b the node.
package y9;

public final class q_2 {
    public final c_2 a;
    public final t_2 b;

    public q_2(c_2 a, t_2 b) {
        this.a = a;
        this.b = b;
    }
}
