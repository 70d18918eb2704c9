// Compile-level stand-in for javax.inject's Provider as Dagger-style scoped providers use it (library internals reached only by merged library cases).
package inject;

public interface Provider {
    Object get();
}
