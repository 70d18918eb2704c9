// Compile-level stand-in for analytics' event-logging interface (library internals reached only by merged library cases).
package measurement;

import android.os.Bundle;

public interface EventSink {
    void logEvent(String name, Bundle params);
}
