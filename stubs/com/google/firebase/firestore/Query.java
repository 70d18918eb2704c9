// Stand-in for Firestore's Query (not served by any registry): answers the app's queries (where
// equal / in / array-contains-any, orderBy, limit, startAfter) from the local JSON data; results are
// delivered on the main thread as the real SDK does.
package com.google.firebase.firestore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Each builder call copies the lists into a new Query, so earlier queries are never changed;
 * read() filters one collection, sorts by the order fields with the id as tie-break, drops results
 * up to the cursor, then applies the limit, all in memory.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    final List<Filter> filters;
    final List<FieldPath> orderFields;
    final List<Direction> orderDirections;
    final long limit;
    final boolean limitToLast;
    final DocumentSnapshot startAfter;

    protected Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<Filter>(), new ArrayList<FieldPath>(),
                new ArrayList<Direction>(), -1, false, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters,
                  List<FieldPath> orderFields, List<Direction> orderDirections, long limit,
                  boolean limitToLast, DocumentSnapshot startAfter) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
        this.limitToLast = limitToLast;
        this.startAfter = startAfter;
    }

    private Query with(Filter extraFilter, FieldPath orderField, Direction dir, long newLimit,
                       boolean newLimitToLast, DocumentSnapshot newStartAfter) {
        List<Filter> f = new ArrayList<>(filters);
        if (extraFilter != null) {
            f.add(extraFilter);
        }
        List<FieldPath> o = new ArrayList<>(orderFields);
        List<Direction> d = new ArrayList<>(orderDirections);
        if (orderField != null) {
            o.add(orderField);
            d.add(dir);
        }
        return new Query(firestore, collectionPath, f, o, d, newLimit, newLimitToLast, newStartAfter);
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    // filters

    public Query where(Filter filter) {
        return with(filter, null, null, limit, limitToLast, startAfter);
    }

    /** Shrunk name of {@link #where(Filter)}. */
    public Query j(Filter filter) {
        return where(filter);
    }

    public Query whereEqualTo(String field, Object value) {
        return where(Filter.equalTo(field, value));
    }

    public Query whereEqualTo(FieldPath field, Object value) {
        return where(Filter.equalTo(field, value));
    }

    /** Shrunk form of whereEqualTo, with the value first. */
    public Query k(Object value, String field) {
        return whereEqualTo(field, value);
    }

    /** Shrunk form of whereEqualTo used by the dashboard, wrapped in the query type it keeps (query.QueryRef). */
    public query.QueryRef whereEquals(Object value, String field) {
        return new query.QueryRef(whereEqualTo(field, value));
    }

    public Query whereNotEqualTo(String field, Object value) {
        return where(Filter.notEqualTo(field, value));
    }

    public Query whereIn(String field, List<?> values) {
        return where(Filter.inArray(field, values));
    }

    public Query whereIn(FieldPath field, List<?> values) {
        return where(Filter.inArray(field, values));
    }

    public Query whereArrayContains(String field, Object value) {
        return where(Filter.arrayContains(field, value));
    }

    public Query whereArrayContainsAny(String field, List<?> values) {
        return where(Filter.arrayContainsAny(field, values));
    }

    public Query whereArrayContainsAny(FieldPath field, List<?> values) {
        return where(Filter.arrayContainsAny(field, values));
    }

    // order, limit, cursor

    public Query orderBy(String field) {
        return orderBy(FieldPath.of(field), Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        return orderBy(FieldPath.of(field), direction);
    }

    public Query orderBy(FieldPath field, Direction direction) {
        return with(null, field, direction, limit, limitToLast, startAfter);
    }

    /** Shrunk call of the code's default order: by document id, ascending. */
    public Query d() {
        return orderBy(FieldPath.documentId(), Direction.ASCENDING);
    }

    public Query limit(long n) {
        if (n <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + n + ") is invalid. Limit must be positive.");
        }
        return with(null, null, null, n, false, startAfter);
    }

    /** Shrunk name of {@link #limit(long)}. */
    public Query c(long n) {
        return limit(n);
    }

    public Query limitToLast(long n) {
        if (n <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limitToLast (" + n + ") is invalid. Limit must be positive.");
        }
        return with(null, null, null, n, true, startAfter);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        if (snapshot == null) {
            throw new IllegalArgumentException("Provided snapshot must not be null.");
        }
        return with(null, null, null, limit, limitToLast, snapshot);
    }

    // reads

    /** Runs the query now on the local data. */
    public QuerySnapshot read() throws FirebaseFirestoreException {
        Map<String, Map<String, Object>> docs = firestore.documents(collectionPath);
        List<QueryDocumentSnapshot> hits = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : docs.entrySet()) {
            boolean ok = true;
            for (Filter f : filters) {
                if (!f.matches(doc.getKey(), doc.getValue())) {
                    ok = false;
                    break;
                }
            }
            // an ordered field must exist, as in Firestore
            for (FieldPath field : orderFields) {
                if (fieldValue(doc.getKey(), doc.getValue(), field) == null) {
                    ok = false;
                }
            }
            if (ok) {
                hits.add(new QueryDocumentSnapshot(firestore, collectionPath, doc.getKey(), doc.getValue()));
            }
        }
        Collections.sort(hits, comparator());
        if (startAfter != null) {
            Comparator<DocumentSnapshot> cmp = comparator();
            List<QueryDocumentSnapshot> after = new ArrayList<>();
            for (QueryDocumentSnapshot d : hits) {
                if (cmp.compare(d, startAfter) > 0) {
                    after.add(d);
                }
            }
            hits = after;
        }
        if (limit > 0 && hits.size() > limit) {
            // limitToLast keeps the tail of the sorted list; unlike the SDK, no orderBy is
            // required for it, so with none given the tail is taken in id order, e.g. ids a, b, c
            // with limitToLast(2) give b, c.
            hits = limitToLast ? new ArrayList<>(hits.subList(hits.size() - (int) limit, hits.size()))
                    : new ArrayList<>(hits.subList(0, (int) limit));
        }
        return new QuerySnapshot(this, hits);
    }

    private Comparator<DocumentSnapshot> comparator() {
        return new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                for (int i = 0; i < orderFields.size(); i++) {
                    FieldPath field = orderFields.get(i);
                    int c = Query.compare(fieldValue(a.getId(), a.data, field), fieldValue(b.getId(), b.data, field));
                    if (orderDirections.get(i) == Direction.DESCENDING) {
                        c = -c;
                    }
                    if (c != 0) {
                        return c;
                    }
                }
                return a.getId().compareTo(b.getId());
            }
        };
    }

    public Task<QuerySnapshot> get() {
        // The read runs at once on the calling thread and the task comes back already complete,
        // where the SDK reads in the background.
        try {
            return Tasks.forResult(read());
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Shrunk name of {@link #get()}: the same read, under the shrunk Task type the callers hold, with the
     * result as the shrunk QuerySnapshot (ga.y_2) they cast it to.
     */
    public q7.u_2<ga.y_2> b() {
        try {
            return new q7.u_2<>(Tasks.forResult(new ga.y_2(read())));
        } catch (FirebaseFirestoreException e) {
            return new q7.u_2<>(Tasks.<ga.y_2>forException(e));
        }
    }

    /** The local data does not change while the app runs: the listener gets the current result once. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(null, null, listener);
    }

    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(null, activity, listener);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(executor, null, listener);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, final Activity activity,
                                                    final EventListener<QuerySnapshot> listener) {
        final boolean[] removed = {false};
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                if (removed[0] || (activity != null && activity.isDestroyed())) {
                    return;
                }
                try {
                    listener.onEvent(read(), null);
                } catch (FirebaseFirestoreException e) {
                    listener.onEvent(null, e);
                }
            }
        };
        if (executor != null) {
            executor.execute(deliver);
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
        return new ListenerRegistration() {
            @Override
            public void remove() {
                removed[0] = true;
            }
        };
    }

    // value helpers

    @SuppressWarnings("unchecked")
    static Object fieldValue(String docId, Map<String, Object> data, FieldPath field) {
        if (FieldPath.DOCUMENT_ID.equals(field.path)) {
            return docId;
        }
        Object current = data;
        for (String part : field.path.split("\\.")) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<String, Object>) current).get(part);
        }
        return current;
    }

    static boolean sameKind(Object a, Object b) {
        return rank(a) == rank(b);
    }

    /**
     * Only these five ranks exist here, so timestamps, blobs, references and geo points all land
     * in rank 5 with maps, sort after arrays and compare by toString, whereas Firestore orders
     * each of them as its own type between the others.
     */
    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return 1;
        }
        if (v instanceof Number) {
            return 2;
        }
        if (v instanceof String) {
            return 3;
        }
        if (v instanceof List) {
            return 4;
        }
        return 5;
    }

    /** Firestore's value order: null, booleans, numbers, strings, arrays, maps. */
    static int compare(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((String) a).compareTo((String) b);
            case 4: {
                List<?> la = (List<?>) a;
                List<?> lb = (List<?>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) {
                        return c;
                    }
                }
                return Integer.compare(la.size(), lb.size());
            }
            default:
                return a == null ? 0 : (a.equals(b) ? 0 : a.toString().compareTo(String.valueOf(b)));
        }
    }
}
