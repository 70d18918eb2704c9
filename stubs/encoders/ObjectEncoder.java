// Compile-level stand-in for firebase-encoders' ObjectEncoder (library internals reached only by merged library cases).
package encoders;

public interface ObjectEncoder extends BaseEncoder {
}
