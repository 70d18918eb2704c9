// Compile-level stand-in for an analytics experiment-flags holder under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

public class p8 {
    public static final p8 z = new p8();

    public final Supplier y = new Supplier(new o9_2());

    /** Memoizing supplier of the flags object. */
    public static class Supplier {
        public final Object value;

        public Supplier(Object value) {
            this.value = value;
        }

        public Object b_3() {
            return value;
        }
    }
}
