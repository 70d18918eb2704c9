// Compile-level stand-in for the Kotlin "use" helper that closes a resource after a failure (library internals reached only by merged library cases).
package closeables;

import java.io.Closeable;

public class Closeables {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        // With no cause, a close failure is swallowed here, while Kotlin's closeFinally rethrows
        // it.
        try {
            closeable.close();
        } catch (Throwable t) {
            if (cause != null) {
                cause.addSuppressed(t);
            }
        }
    }
}
