// Compile-level stand-in for Firestore's IndexBackfiller constants (library internals reached only by merged library cases).
package local;

import java.util.concurrent.TimeUnit;

public class IndexBackfill {
    public static final long initialDelayMs = TimeUnit.SECONDS.toMillis(15);
}
