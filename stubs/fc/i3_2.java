// Compile-level stand-in for a connection-scheme helper under its shrunk name (library internals reached only by merged library cases): f() is the
// default port.
package fc;

public interface i3_2 {
    int f();
}
