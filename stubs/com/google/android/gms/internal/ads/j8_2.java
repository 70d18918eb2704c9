// Compile-level stand-in for a mobile ads SDK internal under its shrunk name (not served by any registry;
// reached only by merged library cases): an app-set/placement id holder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class j8_2 {
    public final Context context;
    public final String placementId;
    public final boolean flag;

    public j8_2(Context context, String placementId, boolean flag) {
        this.context = context;
        this.placementId = placementId;
        this.flag = flag;
    }

    /** Prepares the shared state for the context; nothing to prepare locally. */
    public static void t(Context context, boolean flag) {
    }
}
