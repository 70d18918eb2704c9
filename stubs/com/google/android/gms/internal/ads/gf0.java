// Compile-level stand-in for a library internal under its shrunk name (reached only by merged library
// cases): the connection logger a sync database hands to its connection.
package com.google.android.gms.internal.ads;

public class gf0 {
    public gf0() {
    }
}
