// Compile-level stand-in for the analytics event-evaluation (EES) event under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class b_2 implements Cloneable {
    public String a;
    public long b;
    public Map c;

    public b_2(String name, long timestamp, Map params) {
        this.a = name;
        this.b = timestamp;
        this.c = params == null ? new HashMap() : params;
    }

    @Override
    public b_2 clone() {
        return new b_2(a, b, new HashMap(c));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b_2)) {
            return false;
        }
        b_2 other = (b_2) o;
        return b == other.b && Objects.equals(a, other.a) && Objects.equals(c, other.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
