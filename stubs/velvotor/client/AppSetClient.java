// Stand-in for play-services-appset's service client (not on the classpath; library internals reached
// only by the app-set case of ClientDispatcher): a Play services client whose service is the
// AppSetServiceProxy.
package velvotor.client;

import clients.BaseApiClient;

public class AppSetClient extends BaseApiClient {
    public AppSetClient(AppSetServiceProxy service) {
        this.service = service;
    }
}
