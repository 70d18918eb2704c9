// Compile-level stand-in for an analytics experiment-flags holder under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

public class n9_2 {
    public static final n9_2 z = new n9_2();

    public final p8.Supplier y = new p8.Supplier(new o9_2());
}
