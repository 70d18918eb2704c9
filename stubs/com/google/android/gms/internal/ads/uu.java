// Compile-level stand-in for a mobile ads SDK listener under its shrunk name (not served by any registry;
// reached only by merged library cases): keeps the last app event it heard.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class uu implements yj {
    public String lastName;
    public Map lastParams;

    @Override
    public void b(String name, Map params) {
        lastName = name;
        lastParams = params;
    }
}
