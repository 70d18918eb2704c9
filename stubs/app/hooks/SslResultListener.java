// Stand-in for the Realtime Database's app-lifecycle hook (Firebase internals; reached only by the
// session-setup case of TaskRunnable): closes the connection's work when the app goes away.
package app.hooks;

import app.connection.SslCacheSetup;

public class SslResultListener {
    public final SslCacheSetup connection;

    public SslResultListener(SslCacheSetup connection) {
        this.connection = connection;
    }
}
