// Compile-level stand-in for gRPC's Metadata under a shrunk name (library internals reached only by
// merged library cases): the request headers, as name/value pairs.
package dc;

import java.util.ArrayList;
import java.util.List;

public final class f1_2 {
    public final List<String[]> entries = new ArrayList<>();
}
