// Compile-level stand-in for a supplier that always gives the same configuration (library internals reached only by merged library cases).
package suppliers;

public class ConfigSupplier implements Supplier {
    public final Config config;

    public ConfigSupplier(Config config) {
        this.config = config;
    }

    @Override
    public Object createSnapshot() {
        return config;
    }
}
