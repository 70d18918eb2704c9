// Stand-in for Firestore's ComponentProvider under its shrunk name (Firestore is not served by any
// registry): d() is getSyncEngine(), the engine the remote store's callbacks are handed on to.
package android.support.v4.media;

import remote.SyncCallback;

public class b_2 {
    private final SyncCallback syncEngine;

    public b_2(SyncCallback syncEngine) {
        this.syncEngine = syncEngine;
    }

    /** getSyncEngine(). */
    public SyncCallback d() {
        return syncEngine;
    }
}
