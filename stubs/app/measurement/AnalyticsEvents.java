// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// Records automatic events; the stand-in logs them.
package app.measurement;

import android.os.Bundle;

public class AnalyticsEvents {
    public final AnalyticsLogger logger;

    public AnalyticsEvents(AnalyticsLogger logger) {
        this.logger = logger;
    }

    public void logEvent(long timestamp, Bundle params, String origin, String name) {
        logger.verbose.logValues(name, timestamp, "Logging event (origin " + origin + ")");
    }
}
