// Compile-level stand-in for an HTTP connection spec under its shrunk name (library internals reached
// only by merged library cases): g is its scheme as an int enum (1 HTTPS, 2 HTTP).
package gc;

public class i_2 {
    public final int g;

    public i_2(int scheme) {
        this.g = scheme;
    }
}
