// Stand-in for androidx.biometric's API 29 helpers under a shrunk name: b gets the platform
// BiometricManager, a asks it whether biometrics can be used; hands on to the platform.
package androidx.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public final class e_2 {
    private e_2() {
    }

    public static BiometricManager b(Context context) {
        return context.getSystemService(BiometricManager.class);
    }

    @SuppressWarnings("deprecation")
    public static int a(BiometricManager manager) {
        return manager.canAuthenticate();
    }
}
