// Compile-level stand-in for a mobile ads SDK client under its shrunk name (not served by any registry;
// reached only by merged library cases).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class hb_2 {
    public final Context context;

    public hb_2(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
