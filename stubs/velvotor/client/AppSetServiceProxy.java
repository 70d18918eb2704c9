// Stand-in for play-services-appset's IAppSetService proxy (not on the classpath; library internals
// reached only by the app-set case of ClientDispatcher): holds the service's binder.
package velvotor.client;

import android.os.IBinder;

public class AppSetServiceProxy {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
