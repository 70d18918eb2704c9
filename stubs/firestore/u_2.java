// Compile-level stand-in for AndroidX BuildCompat's version check under a shrunk name (library internals reached only by merged library cases).
package firestore;

import android.os.Build;

public class u_2 {
    /** isAtLeastT: Android 13 (API 33) or later. */
    public static boolean k() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
