// Compile-level stand-in for the Realtime Database's ListenProvider under its shrunk name (library internals reached only by merged library cases):
// a() stops listening to a query.
package q9;

public interface b0_2 {
    void a(v9.h_2 query);
}
