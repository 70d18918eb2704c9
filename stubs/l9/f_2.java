// Stand-in for the Realtime Database's FirebaseDatabase under a shrunk name (not served by any
// registry): hands on to the local database stand-in, database.DataStore.
package l9;

import database.DataStore;

public class f_2 {
    public final DataStore store;

    public f_2(DataStore store) {
        this.store = store;
    }

    /** getInstance */
    public static f_2 a() {
        // Each call makes a new wrapper, while the real getInstance() returns one shared instance.
        return new f_2(DataStore.getInstance());
    }

    /** getReference(path) */
    public d_2 b(String path) {
        return new d_2(store, path);
    }
}
