// Compile-level stand-in for the Realtime Database's QuerySpec under its shrunk name (library internals reached only by merged library cases): a query's
// path and parameters.
package v9;

import java.util.Objects;

public final class h_2 {
    public final q9.g_2 path;
    public final Object params;

    public h_2(q9.g_2 path, Object params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && Objects.equals(((h_2) o).path, path) && Objects.equals(((h_2) o).params, params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }
}
