// Compile-level stand-in for a library supplier interface (library internals reached only by merged library cases).
package supplier;

public interface ValueSupplier {
    Object buildCompositeOutput();

    Object throwUnsupported();
}
