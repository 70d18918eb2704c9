// Compile-level stand-in for analytics' bundle-receiver interface under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface k0_2 {
    void f(Bundle bundle);
}
