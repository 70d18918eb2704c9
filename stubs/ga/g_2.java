// Stand-in for Firestore's EventListener under its shrunk name (Firestore is not served): a() gets
// the snapshot (as y_2) or the error; as an EventListener of the Firestore stand-in it converts them.
package ga;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

public interface g_2 extends EventListener<QuerySnapshot> {
    void a(Object value, o_2 error);

    @Override
    default void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        a(value != null ? new y_2(value) : null, error != null ? new o_2(error) : null);
    }
}
