// Stand-in for a library's flag host (internals reached only by FlagDispatcher): the handler that
// receives flag messages.
package app.remoteconfig;

import android.os.Handler;

public class FlagHost {
    public final Handler handler;

    public FlagHost(Handler handler) {
        this.handler = handler;
    }
}
