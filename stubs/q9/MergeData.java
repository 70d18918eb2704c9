// Compile-level stand-in for the Realtime Database's CompoundWrite (library internals reached only by merged library cases): values by relative path.
package q9;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MergeData {
    public final Map<String, Object> writes = new LinkedHashMap<>();
}
