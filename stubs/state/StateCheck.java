// Compile-level stand-in for the Realtime Database's tracked-query predicate (library internals reached only by merged library cases).
package state;

public interface StateCheck {
    boolean isEnabled(Object policy);
}
