// Compile-level stand-in for OkHttp's Route under its shrunk name (reached only by the merged
// route-database library case): an address the client connected through.
package md;

public class c0_2 {
    public final String address;

    public c0_2(String address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c0_2 && ((c0_2) o).address.equals(address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
