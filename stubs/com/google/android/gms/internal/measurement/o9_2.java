// Compile-level stand-in for an analytics experiment-flags interface under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

public class o9_2 {
}
