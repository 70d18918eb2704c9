// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the measurement classes already in app/measurement).
// The client side of the measurement service binding; no service is ever bound here.
package app.measurement;

import android.content.ComponentName;

public class MeasurementServiceClient {
    public final Object owner;
    public MeasurementService service;
    public boolean connected;

    public MeasurementServiceClient(Object owner) {
        this.owner = owner;
    }

    /** The stand-in has no service to bind, so the client stays disconnected. */
    public void connectToService() {
        connected = false;
    }

    public static void onServiceDisconnected(MeasurementServiceClient client, ComponentName name) {
        client.service = null;
        client.connected = false;
    }
}
