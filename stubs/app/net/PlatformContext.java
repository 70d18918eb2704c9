// Stand-in for the Realtime Database's sync internals (Firebase, not served by any registry; reached
// only by the session-setup case of TaskRunnable).
// The Android context and the app the database belongs to.
package app.net;

public class PlatformContext {
    public final Object context;
    public final Object app;

    public PlatformContext(Object context, Object app) {
        this.context = context;
        this.app = app;
    }
}
