// Compile-level stand-in for a library callback marker interface (library internals reached only by merged library cases).
package hooks;

public interface Callback {
}
