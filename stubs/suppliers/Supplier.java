// Compile-level stand-in for a library Supplier of a configuration snapshot (library internals reached only by merged library cases).
package suppliers;

public interface Supplier {
    Object createSnapshot();
}
