// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// The measurement logger with one channel per level.
package app.measurement;

import android.util.Log;

public class AnalyticsLogger {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    public static NameHolder forAppId(String appId) {
        return new NameHolder(appId);
    }
}
