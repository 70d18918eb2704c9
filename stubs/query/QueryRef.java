// Stand-in for Firestore's Query under the name the code uses (Firestore is not served by any
// registry): hands each call on to the local Firestore stand-in's Query.
package query;

import android.app.Activity;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.concurrent.Executor;

public class QueryRef {
    public final Query query;

    public QueryRef(Query query) {
        this.query = query;
    }

    /** whereEqualTo(field, value), with the value first as the shrunk call passes it. */
    public QueryRef whereEquals(Object value, String field) {
        return new QueryRef(query.whereEqualTo(field, value));
    }

    public QueryRef where(Filter filter) {
        return new QueryRef(query.where(filter));
    }

    /** Firestore's default order: by document id. */
    public QueryRef withDefaultOrder() {
        return new QueryRef(query.orderBy(FieldPath.documentId(), Query.Direction.ASCENDING));
    }

    public QueryRef limit(long n) {
        return new QueryRef(query.limit(n));
    }

    /** The listen options (metadata changes) do not apply to the local data. */
    public ListenerRegistration addSnapshotListener(Executor executor, Object options, Activity activity,
                                                    EventListener<QuerySnapshot> listener) {
        return query.addSnapshotListener(executor, activity, listener);
    }
}
