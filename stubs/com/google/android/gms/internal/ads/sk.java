// Compile-level stand-in for a mobile ads SDK internal under its shrunk name (not served by any registry;
// reached only by merged library cases): builds the request parcel for a context and an ad request.
package com.google.android.gms.internal.ads;

public final class sk {
    public final Object context;
    public final Object request;

    private sk(Object context, Object request) {
        this.context = context;
        this.request = request;
    }

    public static Object M(Object context, Object request) {
        return new sk(context, request);
    }
}
