// Stand-in for the Firebase app object as the Realtime Database sees it (Firebase internals; reached
// only by the session-setup case of TaskRunnable).
package app.core;

import java.util.ArrayList;
import java.util.List;

public class CoreApp {
    public final Options options;
    private final List<Object> lifecycleListeners = new ArrayList<>();
    private boolean deleted;

    public CoreApp(Options options) {
        this.options = options;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public void addLifecycleListener(Object listener) {
        lifecycleListeners.add(listener);
    }

    /** The app's options; id is the application id. */
    public static class Options {
        public final String id;

        public Options(String id) {
            this.id = id;
        }
    }
}
