// Compile-level stand-in for the signal that a permanently invalidated key was deleted and must be recreated (library internals reached only by merged library cases).
package crypto;

public class KeyInvalidatedException extends RuntimeException {
    public KeyInvalidatedException() {
        super("Key permanently invalidated");
    }
}
