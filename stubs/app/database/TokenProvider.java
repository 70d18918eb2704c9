// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// No sign-in exists here, so there is never a token change to report.
package app.database;

import java.util.concurrent.Executor;

public class TokenProvider {
    public void addTokenChangeListener(Executor executor, Object listener) {
    }
}
