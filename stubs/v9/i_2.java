// Compile-level stand-in for the Realtime Database's View under its shrunk name (library internals reached only by merged library cases): a is its query.
package v9;

public class i_2 {
    public final h_2 a;

    public i_2(h_2 query) {
        this.a = query;
    }
}
