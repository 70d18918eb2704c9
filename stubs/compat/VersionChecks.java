// Compile-level stand-in for AndroidX BuildCompat's version check (library internals reached only by merged library cases).
package compat;

import android.os.Build;

public class VersionChecks {
    /** isAtLeastT: Android 13 (API 33) or later. */
    public static boolean isRecentSdk() {
        // API 32 preview builds count in BuildCompat, but not in this stub.
        return Build.VERSION.SDK_INT >= 33;
    }
}
