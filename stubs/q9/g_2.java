// Compile-level stand-in for the Realtime Database's Path under its shrunk name (library internals reached only by merged library cases): the child keys
// from the root.
package q9;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final List<y9.c_2> keys;

    public g_2(List<y9.c_2> keys) {
        this.keys = new ArrayList<>(keys);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        for (y9.c_2 key : keys) {
            b.append('/').append(key);
        }
        return b.length() == 0 ? "/" : b.toString();
    }
}
