// Compile-level stand-in for a library internal (reached only by merged library cases).
package crypto;

public class KeyInvalidatedException {
}
