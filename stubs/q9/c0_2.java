// Compile-level stand-in for the Realtime Database's SyncTree under its shrunk name (library internals reached only by merged library cases): f is the
// listen provider; l() forgets a query's tag.
package q9;

import java.util.HashMap;
import java.util.Map;

public class c0_2 {
    public final b0_2 f;
    public final Map<v9.h_2, Long> tags = new HashMap<>();

    public c0_2(b0_2 listenProvider) {
        this.f = listenProvider;
    }

    /** queryForListening: the query as sent to the server. */
    public static v9.h_2 i(v9.h_2 query) {
        return query;
    }

    /** removeTags */
    public void l(v9.h_2 query) {
        tags.remove(query);
    }
}
