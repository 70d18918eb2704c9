// Compile-level stand-in for the install-referrer service interface under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

public interface b0_2 {
}
