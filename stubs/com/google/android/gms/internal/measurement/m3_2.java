// Compile-level stand-in for a shrunk equality helper (Objects.equals) (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

import java.util.Objects;

public class m3_2 {
    public static boolean e(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
