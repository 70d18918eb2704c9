// Stand-in for a mobile ads / consent SDK internal under its shrunk name (not served by any registry):
// an error code and message, as the consent callback reads them (z, A).
package com.google.android.gms.internal.ads;

public class fm0 {
    public final int z;
    public final Object A;

    public fm0(int code, String message) {
        this.z = code;
        this.A = message;
    }

    public int getErrorCode() {
        return z;
    }

    public String getMessage() {
        return (String) A;
    }
}
