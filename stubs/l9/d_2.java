// Stand-in for the Realtime Database's DatabaseReference under a shrunk name (not served by any
// registry): a location of the local database stand-in (database.DataRef).
package l9;

import database.DataRef;
import database.DataStore;

public class d_2 extends DataRef {

    public d_2(DataStore store, String path) {
        super(store, path);
    }

    /** Reads the location once and hands the snapshot to the listener. */
    public void addListener(Object listener) {
        addListenerForSingleValueEvent(listener);
    }
}
