// Compile-level stand-in for a library internal under its shrunk name (reached only by merged library
// cases): a registry of pending callbacks.
package com.google.android.gms.internal.ads;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public class gx {
    public final Collection<Object> z = new CopyOnWriteArraySet<>();

    public gx() {
    }
}
