// Stand-in for the Realtime Database's persistent connection (Firebase, not served by any registry;
// reached only by the session-setup case of TaskRunnable). There is no server: start() does nothing
// and every write sent is reported back as not sent.
package app.connection;

import com.bumptech.glide.manager.u_2;
import com.google.android.gms.internal.ads.vh0;

import app.database.ProgressListener;
import app.database.SyncSession;

public class SslCacheSetup {
    public final vh0 context;
    public final u_2 hostInfo;
    public final SyncSession session;

    public SslCacheSetup(vh0 context, u_2 hostInfo, SyncSession session) {
        this.context = context;
        this.hostInfo = hostInfo;
        this.session = session;
    }

    public void start() {
    }

    public void send(String action, Object path, Object data, String hash, ProgressListener listener) {
        // The real connection queues such writes until it connects.
        if (listener != null) {
            listener.onRequestResult("disconnected", "No realtime server is configured.");
        }
    }
}
