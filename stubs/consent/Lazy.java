// Stand-in for the consent SDK's (UMP) lazy provider under the shrunk name the code uses (not served by
// any registry): makes its value once, on first get().
package consent;

public class Lazy {
    private Object value;
    private final java.util.concurrent.Callable<?> factory;

    public Lazy(java.util.concurrent.Callable<?> factory) {
        this.factory = factory;
    }

    public Lazy(Object value) {
        this.value = value;
        this.factory = null;
    }

    public synchronized Object get() {
        if (value == null && factory != null) {
            try {
                value = factory.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }
}
