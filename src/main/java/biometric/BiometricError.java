package biometric;

/** Why the fingerprint lock cannot be used on this device. */
public enum BiometricError {
    BIOMETRIC_HARDWARE_NOT_SUPPORTED(-104, "Biometric authentication is not available on this device"),
    BIOMETRIC_NOT_ENROLLED(-106, "No fingerprint is enrolled on this device");

    /**
     * Each constant pairs one negative code with the text shown for it.
     */
    public final int code;
    public final String message;

    BiometricError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
