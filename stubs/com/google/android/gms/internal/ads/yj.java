// Compile-level stand-in for a mobile ads SDK listener under its shrunk name (not served by any registry;
// reached only by merged library cases): hears an app event with its parameters.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface yj {
    void b(String name, Map params);
}
