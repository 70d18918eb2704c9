// Compile-level stand-in for analytics' adapter from the client API to the measurement service (library internals reached only by merged library cases).
package measurement;

import android.os.Bundle;

public class LogAdapter {
    public Object service;

    public LogAdapter(Object service) {
        this.service = service;
    }

    /**
     * Only logs the origin and name; the event itself is never recorded.
     */
    public void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
        MeasurementService measurementService = (MeasurementService) service;
        MeasurementService.checkInitialized(measurementService.logger);
        measurementService.logger.verbose.logWithTwoArgs(origin, name, "Logging event");
    }
}
