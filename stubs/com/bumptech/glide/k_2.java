// Stand-in for the Realtime Database's Query under the shrunk name the code uses (not served by any
// registry): answers reads of the local JSON tree (database.DataStore) with the query's order, range and
// limit, delivering snapshots on the main thread as the real SDK does. (app.storage.Entry also keeps a
// field of this type, as the disk cache's editor, and uses no member of it.)
package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import database.DataError;
import database.DataListener;
import database.DataRef;
import database.DataStore;
import realtime.QueryError;
import realtime.Snapshot;
import realtime.ValueListener;
import snapshot.ChildrenNode;
import snapshot.EmptyNode;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.KeyMap;
import snapshot.LeafNode;
import snapshot.NamedNode;
import snapshot.SnapshotNode;
import snapshot.SyncKey;

public class k_2 {
    /** The repo that runs this query's reads (a repo.RepoScheduler when that class can be made). */
    public final Object A;
    public final DataStore store;
    /** Path from the root, without leading or trailing '/'. */
    public final String path;

    /**
     * Each builder call copies the query and overwrites these fields. The real SDK throws on a
     * second orderBy call, a second start or end bound, or a second limit.
     */
    protected Index index = Index.KEY;
    protected Object startValue;
    protected Object endValue;
    protected boolean hasStart;
    protected boolean hasEnd;
    protected int limit = -1;
    protected boolean limitFromFirst = true;

    private final List<Object> valueListeners = new CopyOnWriteArrayList<>();

    public k_2(DataStore store, String path) {
        this.store = store;
        this.path = normalize(path);
        this.A = store == null ? null : store.repo();
    }

    /** Only for app.storage.Entry's use of this name as a cache editor. */
    public k_2() {
        this(null, "");
    }

    protected k_2 copy() {
        k_2 q = new k_2(store, path);
        q.index = index;
        q.startValue = startValue;
        q.endValue = endValue;
        q.hasStart = hasStart;
        q.hasEnd = hasEnd;
        q.limit = limit;
        q.limitFromFirst = limitFromFirst;
        return q;
    }

    static String normalize(String p) {
        if (p == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : p.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    public String getKey() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** The reference to a child of this query's location. */
    public DataRef childRef(String child) {
        String p = normalize(child);
        return new DataRef(store, path.isEmpty() ? p : path + "/" + p);
    }

    public DataRef getRef() {
        return new DataRef(store, path);
    }

    // ordering

    public k_2 orderByKey() {
        k_2 q = copy();
        q.index = Index.KEY;
        return q;
    }

    /** Shrunk name of {@link #orderByKey()}. */
    public k_2 i() {
        return orderByKey();
    }

    public k_2 orderByChild(String childPath) {
        k_2 q = copy();
        q.index = Index.child(childPath);
        return q;
    }

    public k_2 orderByValue() {
        k_2 q = copy();
        q.index = Index.VALUE;
        return q;
    }

    // range

    public k_2 startAt(double value) {
        return start(value);
    }

    public k_2 startAt(String value) {
        return start(value);
    }

    public k_2 startAt(boolean value) {
        return start(value);
    }

    /** Shrunk name of startAt(value). */
    public k_2 j(int value) {
        return start((double) value);
    }

    public k_2 endAt(double value) {
        return end(value);
    }

    public k_2 endAt(String value) {
        return end(value);
    }

    public k_2 equalTo(double value) {
        return start(value).end(value);
    }

    public k_2 equalTo(String value) {
        return start(value).end(value);
    }

    public k_2 equalTo(boolean value) {
        return start(value).end(value);
    }

    private k_2 start(Object value) {
        k_2 q = copy();
        q.startValue = value;
        q.hasStart = true;
        return q;
    }

    private k_2 end(Object value) {
        k_2 q = copy();
        q.endValue = value;
        q.hasEnd = true;
        return q;
    }

    // limits

    public k_2 limitToFirst(int n) {
        if (n <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        k_2 q = copy();
        q.limit = n;
        q.limitFromFirst = true;
        return q;
    }

    /** Shrunk name of {@link #limitToFirst(int)}. */
    public k_2 g(int n) {
        return limitToFirst(n);
    }

    public k_2 limitToLast(int n) {
        if (n <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        k_2 q = copy();
        q.limit = n;
        q.limitFromFirst = false;
        return q;
    }

    /** Shrunk name of {@link #limitToLast(int)}. */
    public k_2 h(int n) {
        return limitToLast(n);
    }

    // reads

    /** Reads the query now, from the local tree. */
    public IndexedNode readNode() {
        SnapshotNode at = store.nodeAt(path);
        if (at.isLeafNode() || at.isEmpty()) {
            return new IndexedNode(at, index);
        }
        List<NamedNode> children = new ArrayList<>();
        for (NamedNode child : at) {
            children.add(child);
        }
        Collections.sort(children, index);
        List<NamedNode> kept = new ArrayList<>();
        for (NamedNode child : children) {
            if (hasStart && compareToBound(child, startValue) < 0) {
                continue;
            }
            if (hasEnd && compareToBound(child, endValue) > 0) {
                continue;
            }
            kept.add(child);
        }
        if (limit > 0 && kept.size() > limit) {
            kept = limitFromFirst ? kept.subList(0, limit) : kept.subList(kept.size() - limit, kept.size());
        }
        KeyMap<SyncKey, SnapshotNode> map = new KeyMap<SyncKey, SnapshotNode>(new java.util.TreeMap<SyncKey, SnapshotNode>());
        for (NamedNode child : kept) {
            map.entries.put(child.name, child.node);
        }
        SnapshotNode result = map.isEmpty() ? EmptyNode.INSTANCE : new ChildrenNode(map);
        return new IndexedNode(result, index);
    }

    private int compareToBound(NamedNode child, Object bound) {
        // A whole-number bound becomes a key with no decimals, so 3.0 compares as "3" and 2.5 as
        // "2.5". The real SDK accepts only string bounds under key order.
        if (index == Index.KEY) {
            String key = bound instanceof Double && ((Double) bound) == Math.rint((Double) bound)
                    ? String.valueOf(((Double) bound).longValue()) : String.valueOf(bound);
            return child.name.compareTo(new SyncKey(key));
        }
        return Index.compareValues(index.indexedValue(child.node), new LeafNode(bound));
    }

    public Snapshot readSnapshot() {
        return new Snapshot(this, readNode());
    }

    /** Reads the query once; the task completes with the snapshot. */
    public Task<Snapshot> get() {
        try {
            return Tasks.forResult(readSnapshot());
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Reads the query once and calls the listener on the main thread: a realtime.ValueListener or a
     * database.DataListener gets the snapshot (a realtime.Snapshot, which is a database.DataSnapshotNode).
     */
    public void addListenerForSingleValueEvent(Object listener) {
        deliver(listener);
    }

    /** Shrunk name of {@link #addListenerForSingleValueEvent(Object)}. */
    public void d(Object listener) {
        addListenerForSingleValueEvent(listener);
    }

    /** The local tree does not change while the app runs: the listener gets the current value once. */
    public <T> T addValueEventListener(T listener) {
        valueListeners.add(listener);
        deliver(listener);
        return listener;
    }

    public void removeEventListener(Object listener) {
        valueListeners.remove(listener);
    }

    private void deliver(final Object listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IndexedNode node;
                try {
                    node = readNode();
                } catch (RuntimeException e) {
                    fail(listener, e);
                    return;
                }
                Snapshot snapshot = new Snapshot(k_2.this, node);
                if (listener instanceof ValueListener) {
                    ((ValueListener) listener).onDataChange(snapshot);
                } else if (listener instanceof DataListener) {
                    ((DataListener) listener).onDataLoaded(snapshot);
                }
            }
        });
    }

    private static void fail(Object listener, RuntimeException e) {
        String message = e.getMessage() == null ? e.toString() : e.getMessage();
        if (listener instanceof ValueListener) {
            ((ValueListener) listener).hideDashboard(new QueryError(QueryError.UNKNOWN_ERROR, message, e.toString()));
        } else if (listener instanceof DataListener) {
            ((DataListener) listener).onLoadFailed(new DataError(QueryError.UNKNOWN_ERROR, message, e.toString()));
        }
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
