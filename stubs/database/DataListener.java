// Stand-in for the Realtime Database's ValueEventListener under the name the code uses (not served by
// any registry): gets the snapshot of a query of the local JSON tree, or the error.
package database;

public interface DataListener {
    void onDataLoaded(DataSnapshotNode snapshot);

    /** onCancelled: the read failed. */
    void onLoadFailed(DataError error);
}
