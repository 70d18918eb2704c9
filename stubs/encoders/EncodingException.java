// Compile-level stand-in for firebase-encoders' EncodingException (library internals reached only by merged library cases).
package encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
