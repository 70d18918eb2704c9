// Compile-level stand-in for the mobile ads SDK's URI handler registry (play-services-ads is not
// served; reached only by merged library cases): the handlers registered by scheme.
package g6;

import java.util.HashMap;
import java.util.Map;

public class Registry {
    public final Map<String, Object> handlers = new HashMap<>();
}
