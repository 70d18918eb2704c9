// Compile-level stand-in for analytics' client-side event logger interface (library internals reached only by merged library cases).
package measurement;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, Bundle params);
}
