// Compile-level stand-in for analytics' measurement service holder (library internals reached only by merged library cases).
package measurement;

import android.os.Handler;
import android.os.Looper;

import app.measurement.AnalyticsCore;

public class MeasurementService {
    public Object clock = new Object();
    public Logger logger = new Logger();
    public AnalyticsCore core;
    public Handler scheduler;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public Handler getScheduler() {
        if (scheduler == null) {
            scheduler = new Handler(Looper.getMainLooper());
        }
        return scheduler;
    }
}
