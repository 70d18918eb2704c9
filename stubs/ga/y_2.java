// Stand-in for Firestore's QuerySnapshot under its shrunk name (Firestore is not served): the
// documents of a Firestore stand-in result. z.b.y is the document list, k() the documents, f() the
// changes (every document counts as added). The task of the Firestore stand-in's shrunk get (Query.b())
// is to give this as its result (new ga.y_2(snapshot)), as the callers cast the result to y_2.
package ga;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class y_2 implements Iterable<x_2> {
    /** The view snapshot; b is its document set. */
    public static final class View {
        public final Documents b;

        public View(Documents documents) {
            this.b = documents;
        }
    }

    /** The document set; y holds the documents in query order. */
    public static final class Documents {
        public final List<x_2> y;

        public Documents(List<x_2> documents) {
            this.y = documents;
        }
    }

    public final QuerySnapshot snapshot;
    public final View z;

    public y_2(QuerySnapshot snapshot) {
        this.snapshot = snapshot;
        List<x_2> documents = new ArrayList<>();
        if (snapshot != null) {
            for (QueryDocumentSnapshot document : snapshot) {
                documents.add(document instanceof x_2 ? (x_2) document : new x_2(document));
            }
        }
        this.z = new View(new Documents(Collections.unmodifiableList(documents)));
    }

    /** getDocuments */
    public List<x_2> k() {
        return z.b.y;
    }

    /** getDocumentChanges */
    public List<c_2> f() {
        // Every document becomes an added change; Firestore reports only changes since the
        // previous snapshot, all added for a first one.
        List<c_2> changes = new ArrayList<>();
        for (x_2 document : z.b.y) {
            changes.add(new c_2(document));
        }
        return changes;
    }

    public int size() {
        return z.b.y.size();
    }

    public boolean isEmpty() {
        return z.b.y.isEmpty();
    }

    @Override
    public Iterator<x_2> iterator() {
        return z.b.y.iterator();
    }
}
