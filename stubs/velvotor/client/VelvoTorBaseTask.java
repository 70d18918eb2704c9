// Stand-in for play-services-appset's IAppSetIdCallback.Stub (not on the classpath; library internals
// reached only by the app-set case of ClientDispatcher): the Binder the service calls back on.
package velvotor.client;

import android.os.Binder;

public abstract class VelvoTorBaseTask extends Binder {
    protected VelvoTorBaseTask() {
        attachInterface(null, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}
