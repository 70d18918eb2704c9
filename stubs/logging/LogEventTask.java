// Compile-level stand-in for analytics' deferred log-event task (library internals reached only by merged library cases): the stand-in has no measurement backend, so the event goes to logcat.
package logging;

import android.os.Bundle;
import android.util.Log;

public class LogEventTask implements Runnable {
    public final Object owner;
    public final String name;
    public final Bundle params;

    public LogEventTask(Object owner, String name, Bundle params) {
        this.owner = owner;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.v("FA", "Logging event: " + name + ", " + params);
    }
}
