// Compile-level stand-in for the Realtime Database's Index under its shrunk name (library internals reached only by merged library cases): the order
// children are sorted in (by key when no child path is set).
package y9;

public class l_2 {
    public final String childPath;

    public l_2(String childPath) {
        this.childPath = childPath;
    }
}
