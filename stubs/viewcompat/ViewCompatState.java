// Compile-level stand-in for ViewCompat's per-view animator map (library internals reached only by merged library cases).
package viewcompat;

import java.util.WeakHashMap;

public class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
