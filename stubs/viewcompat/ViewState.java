// Compile-level stand-in for ViewCompat's per-view animator map (library internals reached only by merged library cases).
package viewcompat;

import java.util.WeakHashMap;

public class ViewState {
    public static final WeakHashMap views = new WeakHashMap();
}
