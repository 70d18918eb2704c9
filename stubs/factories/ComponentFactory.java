// Compile-level stand-in for Firebase components' ComponentFactory marker (library internals reached only by merged library cases).
package factories;

public interface ComponentFactory {
}
