// Compile-level stand-in for the Realtime Database's Predicate (library internals reached only by merged library cases).
package utilities;

public interface Predicate {
    boolean evaluate(Object value);
}
