// Compile-level stand-in for Play services' RemoteCall under the name the code uses (library
// internals reached only by merged library cases): runs a call on a connected client, reporting
// to the given completion source.
package api;

import clients.Client;
import tasks.TimeoutCallback;

public interface RemoteCall {
    void sendVelvoTor(Client client, Object source);

    default void accept(ApiClient client, TimeoutCallback callback) {
        sendVelvoTor(client, callback);
    }
}
