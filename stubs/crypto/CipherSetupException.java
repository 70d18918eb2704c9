// Compile-level stand-in for the biometric crypto helper's setup failure (library internals reached only by merged library cases).
package crypto;

public class CipherSetupException extends Exception {
    public CipherSetupException(Throwable cause, String message) {
        super(message, cause);
    }
}
