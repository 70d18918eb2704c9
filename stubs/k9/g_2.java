// Compile-level stand-in for a resolvable future under its shrunk name (library internals reached
// only by merged library cases); G is its shared static counter field.
package k9;

public class g_2<V> extends l0.h_2<V> {
    public static int G;
}
