// Compile-level stand-in for Play services' RemoteCall under the name the code uses (library
// internals reached only by merged library cases): runs a call on a connected client, reporting
// to the given completion source.
package api;

import clients.Client;

public interface RemoteCall {
    void sendVelvoTor(Client client, Object source);

    default void accept(ApiClient client, Object callback) {
        sendVelvoTor(client, callback);
    }
}
