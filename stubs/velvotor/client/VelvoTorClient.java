// Stand-in for play-services-appset's app set ID client (not on the classpath; library internals
// reached only by the app-set-id continuation case of ListenerTask): the fallback client keeps a
// per-app id in the "app_set_id_storage" preferences, as the real local client does.
package velvotor.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import tasks.FutureTask2;

public class VelvoTorClient {
    public final Context context;
    /** The local client used when the app set service fails; null on the local client itself. */
    public final VelvoTorClient fallbackClient;

    public VelvoTorClient(Context context) {
        this.context = context.getApplicationContext();
        this.fallbackClient = new VelvoTorClient(this.context, null);
    }

    private VelvoTorClient(Context context, VelvoTorClient fallbackClient) {
        this.context = context;
        this.fallbackClient = fallbackClient;
    }

    /** The app-scoped id: made on first use, and its last-use time stamped on every read. */
    public FutureTask2 getVelvoTorInfo() {
        SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", 0);
        String id = prefs.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        prefs.edit().putString("app_set_id", id).putLong("app_set_id_last_used_time", System.currentTimeMillis()).apply();
        return new FutureTask2(Tasks.forResult(id));
    }
}
