// Stand-in for the Realtime Database's ValueEventListener under the name the code uses (not served by
// any registry): gets the snapshot of a query of the local JSON tree, or the error.
package realtime;

public interface ValueListener {
    void onDataChange(Snapshot snapshot);

    /** onCancelled: the read failed. */
    void hideDashboard(QueryError error);
}
