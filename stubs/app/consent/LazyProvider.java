// Stand-in for the consent SDK's lazy provider (UMP, not served by any registry): builds its value
// once, on first get().
package app.consent;

import java.util.function.Supplier;

public class LazyProvider {
    private final Supplier<Object> factory;
    private Object value;

    public LazyProvider(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null && factory != null) {
            value = factory.get();
        }
        return value;
    }
}
