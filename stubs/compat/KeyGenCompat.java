// Compile-level stand-in for the API 24 key-generation options of a biometric crypto helper (library internals reached only by merged library cases).
package compat;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

public class KeyGenCompat {
    /** On API 24+ the key is invalidated when a new biometric is enrolled, if it needs user authentication. */
    public static void applyApi24Options(KeyGenParameterSpec.Builder builder, boolean userAuthenticationRequired) {
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setInvalidatedByBiometricEnrollment(userAuthenticationRequired);
        }
    }
}
