// Compile-level stand-in for a library wall-clock interface (library internals reached only by merged library cases).
package timing;

public interface TimeSource {
    long now();

    static TimeSource getInstance() {
        return System::currentTimeMillis;
    }
}
