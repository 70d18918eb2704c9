// Stand-in for the Realtime Database's logger (Firebase, not served by any registry).
package app.logging;

import android.util.Log;

public class LogWrapper {
    public final String tag;

    public LogWrapper(String tag) {
        this.tag = tag;
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void debug(String message, Throwable error) {
        Log.d(tag, message, error);
    }
}
