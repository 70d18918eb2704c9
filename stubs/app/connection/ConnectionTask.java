// Stand-in for the Realtime Database's connection event task (Firebase, not served by any
// registry): kind 0 is the open event, which the stand-in has nobody to tell.
package app.connection;

import com.google.android.gms.internal.measurement.l3_2;

public class ConnectionTask implements Runnable {
    public final l3_2 eventHandler;
    public final int kind;

    public ConnectionTask(l3_2 eventHandler, int kind) {
        this.eventHandler = eventHandler;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
