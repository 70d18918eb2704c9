// Compile-level stand-in for the analytics event proto builder under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

import com.google.protobuf.b0_2;

public class g2_2 extends b0_2 {
    public g2_2() {
        super(new h2_2());
    }

    public void f() {
    }

    public g2_2 i(k2_2 param) {
        ((h2_2) z).params.add(param);
        return this;
    }
}
