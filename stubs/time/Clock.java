// Compile-level stand-in for Play services' Clock (library internals reached only by merged library cases).
package time;

public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();
}
