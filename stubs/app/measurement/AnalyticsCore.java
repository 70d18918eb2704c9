// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// The measurement core: holds each component; the check methods fail on a component not yet made.
package app.measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class AnalyticsCore {
    public final Context context;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public int registeredComponents;

    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final AppTrackingFlags trackingFlags = new AppTrackingFlags();
    public final IdentityState identityState = new IdentityState();
    public final EventUtils utils = new EventUtils();
    public final Scheduler scheduler = new Scheduler();
    public final NameFormatter nameFormatter = new NameFormatter();
    public final MeasurementPrefs prefs = new MeasurementPrefs();
    public final Config config = new Config();
    public final AnalyticsEvents events = new AnalyticsEvents(logger);

    public AnalyticsCore(Context context) {
        this.context = context;
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureInitialized(Object component) {
        check(component);
    }

    public static void ensureActive(Object component) {
        check(component);
    }

    public static void ensureStateReady(Object component) {
        check(component);
    }

    public static void checkInitialized(Object component) {
        check(component);
    }

    public static void checkLogger(AnalyticsLogger logger) {
        check(logger);
    }

    public static void checkPrefs(MeasurementPrefs prefs) {
        check(prefs);
    }

    public static void checkEvents(AnalyticsEvents events) {
        check(events);
    }

    /** Formats names for log messages. */
    public static class NameFormatter {
        public String formatParam(String name) {
            return name;
        }

        public String formatAppId(String appId) {
            return appId;
        }
    }

    /** Measurement config; nothing is restricted and no experiment flag is on. */
    public static class Config {
        public boolean isRestricted() {
            return false;
        }

        public boolean isEnabled(String appId, Object flag) {
            return false;
        }
    }
}
