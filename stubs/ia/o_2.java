// Compile-level stand-in for Firestore's core Filter under its shrunk name (library internals reached
// only by merged library cases): holds the filter as the query proto gave it.
package ia;

public class o_2 {
    public final Object proto;

    public o_2(Object proto) {
        this.proto = proto;
    }
}
