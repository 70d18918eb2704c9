// Stand-in for the Kotlin standard library's EmptyMap under a shrunk name: y is the empty map.
package qc;

import java.util.Collections;
import java.util.Map;

public final class o_2 {
    public static final Map<Class<?>, Object> y = Collections.emptyMap();

    private o_2() {
    }
}
