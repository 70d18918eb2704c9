// Compile-level stand-in for ViewCompat's per-view animator map (library internals reached only by merged library cases).
package compat;

import java.util.WeakHashMap;

public class ViewCompat {
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
