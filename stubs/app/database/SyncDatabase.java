// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
package app.database;

import com.google.android.gms.internal.ads.gf0;

import java.util.concurrent.Executor;

import app.core.CoreApp;
import app.net.PlatformContext;
import app.tools.LogContext;

public class SyncDatabase {
    public final PlatformContext platform;
    public final gf0 connectionLogger;
    public final TokenProvider authTokenProvider = new TokenProvider();
    public final TokenProvider appCheckTokenProvider = new TokenProvider();
    public final String persistenceKey;
    public final CoreApp app;
    public final EventTarget eventTarget;

    public SyncDatabase(PlatformContext platform, gf0 connectionLogger, String persistenceKey, CoreApp app, Executor executor) {
        this.platform = platform;
        this.connectionLogger = connectionLogger;
        this.persistenceKey = persistenceKey;
        this.app = app;
        this.eventTarget = new EventTarget(executor);
    }

    public PlatformContext getPlatform() {
        return platform;
    }

    public LogContext createLogContext() {
        return new LogContext("RepoOperation");
    }

    /** Where database events are delivered. */
    public static class EventTarget {
        public final Executor executor;

        public EventTarget(Executor executor) {
            this.executor = executor;
        }
    }
}
