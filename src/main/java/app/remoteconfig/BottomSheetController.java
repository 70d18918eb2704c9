/*
 * One mutable holder whose int kind selects among unrelated roles, reinterpreting the shared
 * fields reverse, limit, payload and target for each. Built from QueryParams (kind 7), it is a
 * limited-range NodeFilter: updateFullNode trims a whole snapshot to at most limit children inside
 * a RangedFilter, and updateChild keeps that full window correct one write at a time. Both hand
 * results to the range filter's inner indexed filter. For the sheet kinds, scheduleLayout records
 * a state and posts the stored runnable on the sheet's view once, while dispatchEvent forwards to
 * a RemoteCall held by a nested controller.
 */
package app.remoteconfig;

import android.app.Application;
import android.view.View;

import androidx.core.view.ViewCompat;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import api.ApiClient;
import base.CharMatcher;
import base.NoneMatcher;
import base.SplitStrategy;
import callbacks.TimeoutCallback;
import changes.ChangeAccumulator;
import collection.KeyIterator;
import common.Feature;
import core.WriteRecord;
import filter.ChildSource;
import filter.NodeFilter;
import app.listeners.ActionCallback;
import range.RangedFilter;
import snapshot.ChildrenNode;
import snapshot.EmptyNode;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.SnapshotNode;
import snapshot.SyncKey;
import app.tasks.TaskRunnable;
import utilities.SyncAssert;
import view.Change;
import view.EventType;
import view.QueryParams;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class BottomSheetController implements NodeFilter {
    // selects which role this instance plays; the other fields are read according to it
    public int kind;
    /**
     * Kind 7: true when the window is anchored at the end of the index order, so iteration runs
     * backward; kinds 3 and 4: set once the runnable is posted; kind 1: true only with non-null
     * features and a true flag.
     */
    public boolean reverse;
    /**
     * Kind 7: the most children kept; kinds 3 and 4: the last state given to scheduleLayout; kind
     * 6: a count, Integer.MAX_VALUE by default.
     */
    public int limit;
    /**
     * The RangedFilter (7), the runnable to post (3, 4), a nested controller (1), a string (2), a
     * list (5) or a CharMatcher (6).
     */
    public Object payload;
    /**
     * The Index that orders children (7), the sheet behavior (3, 4), a Feature array (1), an
     * application context (5) or a SplitStrategy (6).
     */
    public Object target;

    /**
     * Builds a trimmed copy of newSnap, then passes oldSnap and the copy to the inner indexed
     * filter so it can report changes; the trimmed copy is returned.
     */
    @Override
    public final IndexedNode updateFullNode(IndexedNode oldSnap, IndexedNode newSnap, ChangeAccumulator accumulator) {
        SnapshotNode snap;
        IndexedNode filtered;
        // Leaf and empty snapshots have no children to rank, so they become an empty node under
        // this filter's index.
        if (!newSnap.node.isLeafNode() && !(snap = newSnap.node).isEmpty()) {
            // The copy starts with its priority cleared; children are only ever removed from it.
            filtered = new IndexedNode(snap.updatePriority(EmptyNode.INSTANCE), newSnap.index, newSnap.indexed);
            Iterator it;
            NamedNode startPost;
            NamedNode endPost;
            int sign;
            if (reverse) {
                // ensureIndexed must run before newSnap.indexed is read; which iterator is used
                // depends on m3_2.e applied to that map and FALLBACK_INDEX.
                newSnap.ensureIndexed();
                if (m3_2.e(newSnap.indexed, IndexedNode.FALLBACK_INDEX)) {
                    it = snap.reverseIterator();
                } else {
                    it = new KeyIterator(0, newSnap.indexed.map.reverseIterator());
                }
                RangedFilter rangedFilter = (RangedFilter) this.payload;
                // Walking backward reaches the range end first, so the bounds swap and sign -1
                // flips each comparison below.
                startPost = (NamedNode) rangedFilter.end;
                endPost = (NamedNode) rangedFilter.start;
                sign = -1;
            } else {
                it = newSnap.iterator();
                RangedFilter rangedFilter = (RangedFilter) this.payload;
                startPost = (NamedNode) rangedFilter.start;
                endPost = (NamedNode) rangedFilter.end;
                sign = 1;
            }
            boolean foundStart = false;
            int count = 0;
            // keep at most limit children inside the range, drop the rest
            while (it.hasNext()) {
                NamedNode next = (NamedNode) it.next();
                if (!foundStart && ((Index) this.target).compare(startPost, next) * sign <= 0) {
                    foundStart = true;
                }
                // Children before startPost, past endPost, or met after limit were counted are
                // removed. Example: limit 2, children a, b, c, d all in range: forward keeps a and
                // b; reverse walks d, c, b, a and keeps d and c.
                if (foundStart && count < this.limit && ((Index) this.target).compare(next, endPost) * sign <= 0) {
                    count++;
                    continue;
                }
                filtered = filtered.updateChild(next.name, EmptyNode.INSTANCE);
            }
        } else {
            filtered = new IndexedNode(EmptyNode.INSTANCE, (Index) this.target);
        }

        ((NodeFilter) ((RangedFilter) this.payload).indexedFilter).updateFullNode(oldSnap, filtered, accumulator);
        return filtered;
    }

    /**
     * Priority changes are ignored; the snapshot comes back unchanged.
     */
    @Override
    public final IndexedNode updatePriority(IndexedNode snap, SnapshotNode priority) {
        return snap;
    }

    @Override
    public final NodeFilter getIndexedFilter() {
        return ((RangedFilter) this.payload).indexedFilter;
    }

    /**
     * Always true, since this filter removes children.
     */
    @Override
    public final boolean filtersNodes() {
        return true;
    }
    /**
     * Records state in limit and, on the first call only, posts the runnable for the sheet's next
     * animation frame; reverse then stays true, so later calls only overwrite limit.
     */
    public final void scheduleLayout(int state) {
        switch (this.kind) {
            case 3:
                Reference reference = behaviors.BehaviorFields.viewRef(this.target);
                // Nothing happens when the view reference is missing or cleared.
                if (reference != null && reference.get() != null) {
                    this.limit = state;
                    if (!this.reverse) {
                        View view = (View) behaviors.BehaviorFields.viewRef(this.target).get();
                        Runnable runnable = (Runnable) this.payload;
                        ViewCompat.postOnAnimation(view, runnable);
                        this.reverse = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                Reference reference2 = behaviors.BehaviorFields.viewRef(this.target);
                if (reference2 != null && reference2.get() != null) {
                    this.limit = state;
                    if (!this.reverse) {
                        View view2 = (View) behaviors.BehaviorFields.viewRef(this.target).get();
                        Runnable runnable2 = (Runnable) this.payload;
                        ViewCompat.postOnAnimation(view2, runnable2);
                        this.reverse = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }
    /**
     * The payload must be a controller whose own payload is a RemoteCall; the client and callback
     * go to its accept.
     */
    public final void dispatchEvent(ApiClient client, TimeoutCallback callback) {
        ((api.RemoteCall) ((BottomSheetController) this.payload).payload).accept(client, callback);
    }

    @Override
    public final Index getIndex() {
        return (Index) this.target;
    }

    /**
     * Applies one child write to a window holding at most limit children, emitting removed, added
     * or changed events and swapping an edge child in or out so the count stays at limit.
     */
    @Override
    public final IndexedNode updateChild(IndexedNode snap, SyncKey key, SnapshotNode child, WriteRecord writeRecord, ChildSource source, ChangeAccumulator accumulator) {
        IndexedNode result = snap;
        SnapshotNode newChild;
        // A child outside the range counts as a deletion.
        if (!((RangedFilter) this.payload).matches(new NamedNode(key, child))) {
            newChild = EmptyNode.INSTANCE;
        }
        else {
            newChild = child;
        }
        // An unchanged visible child needs no events and no new snapshot.
        if (snap.node.getImmediateChild(key).equals(newChild)) {
            return snap;
        }
        SnapshotNode node = snap.node;
        // While the window has room, the inner indexed filter handles the write without any
        // eviction.
        if (node.getChildCount() < this.limit) {
            return ((NodeFilter) ((RangedFilter) this.payload).indexedFilter).updateChild(snap, key, newChild, writeRecord, source, accumulator);
        }
        // From here the window is exactly full, so an insertion must push out an edge child.
        SyncAssert.hardAssert(node.getChildCount() == this.limit);
        NamedNode newNamed = new NamedNode(key, newChild);
        // the child at the far edge of the limited window
        NamedNode boundary;
        // Backward windows keep the high end, so their edge is the minimum; forward windows use
        // the maximum.
        if (this.reverse) {
            if (node instanceof ChildrenNode) {
                snap.ensureIndexed();
                if (m3_2.e(snap.indexed, IndexedNode.FALLBACK_INDEX)) {
                    SyncKey edgeChildKey = (SyncKey) ((ChildrenNode) node).children.getMinKey();
                    boundary = new NamedNode(edgeChildKey, node.getImmediateChild(edgeChildKey));
                }
                else {
                    boundary = (NamedNode) snap.indexed.map.getMinKey();
                }
            }
            else {
                // Without a ChildrenNode there is no edge child and boundary stays null.
                boundary = null;
            }
        }
        else if (node instanceof ChildrenNode) {
            snap.ensureIndexed();
            if (m3_2.e(snap.indexed, IndexedNode.FALLBACK_INDEX)) {
                SyncKey edgeChildKey = (SyncKey) ((ChildrenNode) node).children.getMaxKey();
                boundary = new NamedNode(edgeChildKey, node.getImmediateChild(edgeChildKey));
            }
            else {
                boundary = (NamedNode) snap.indexed.map.getMaxKey();
            }
        }
        else {
            boundary = null;
        }
        boolean inRange = ((RangedFilter) this.payload).matches(newNamed);
        boolean hadChild = node.hasChild(key);
        EventType added = EventType.CHILD_ADDED;
        EventType removed = EventType.CHILD_REMOVED;
        SyncKey edgeKey;
        SnapshotNode edgeNode;
        // A new key enters only if non-empty, in range and not ordered beyond the boundary.
        if (!hadChild) {
            if (newChild.isEmpty() || !inRange) {
                return result;
            }
            Comparator index = (Index) this.target;
            // Example: limit 2, window {a, c}, add b forward: compare(c, b) > 0, so c is evicted
            // and b added, giving {a, b}; adding d gives compare(c, d) < 0 and is ignored.
            if ((this.reverse ? index.compare(newNamed, boundary) : index.compare(boundary, newNamed)) < 0) {
                return result;
            }
            if (accumulator != null) {
                SyncKey oldChildKey = boundary.name;
                IndexedNode beforeNode = IndexedNode.from(boundary.node);
                accumulator.trackChildChange(new Change(removed, beforeNode, oldChildKey, null));
                IndexedNode afterNode = IndexedNode.from(newChild);
                accumulator.trackChildChange(new Change(added, afterNode, key, null));
            }
            // The new child goes in before the boundary is cleared at the end, so the final count
            // is again limit.
            result = snap.updateChild(key, newChild);
            edgeKey = boundary.name;
            edgeNode = EmptyNode.INSTANCE;
        }
        else {
            SnapshotNode oldChild = node.getImmediateChild(key);
            SyncKey nextKey;
            // find the next child outside the window that is not the one being replaced
            do {
                // Starting at the window edge and skipping the written key and children already in
                // the window yields the first outside child that could fill a gap.
                boundary = source.getChildAfterChild((Index) this.target, boundary, this.reverse);
                if (boundary == null) {
                    break;
                }
                nextKey = boundary.name;
            } while (nextKey.equals(key) || node.hasChild(nextKey));
            int cmp;
            if (boundary == null) {
                // With no outside candidate, the changed child can always stay.
                cmp = 1;
            }
            else {
                Comparator index = (Index) this.target;
                cmp = this.reverse ? index.compare(newNamed, boundary) : index.compare(boundary, newNamed);
            }
            // Example: window {a, b}, outside child c; b rewritten so it sorts after c gives
            // compare(c, newB) < 0, so b is removed and c added instead of a change event.
            if (inRange && !newChild.isEmpty() && cmp >= 0) {
                if (accumulator != null) {
                    IndexedNode afterNode = IndexedNode.from(newChild);
                    IndexedNode beforeNode = IndexedNode.from(oldChild);
                    accumulator.trackChildChange(new Change(EventType.CHILD_CHANGED, afterNode, key, beforeNode));
                }
                return snap.updateChild(key, newChild);
            }
            if (accumulator != null) {
                IndexedNode beforeNode = IndexedNode.from(oldChild);
                accumulator.trackChildChange(new Change(removed, beforeNode, key, null));
            }
            result = snap.updateChild(key, EmptyNode.INSTANCE);
            // A candidate outside the range cannot fill the gap, leaving the window one short.
            boolean nextInRange = boundary != null && ((RangedFilter) this.payload).matches(boundary);
            if (!nextInRange) {
                return result;
            }
            if (accumulator != null) {
                SyncKey nextChildKey = boundary.name;
                IndexedNode afterNode = IndexedNode.from(boundary.node);
                accumulator.trackChildChange(new Change(added, afterNode, nextChildKey, null));
            }
            edgeKey = boundary.name;
            edgeNode = boundary.node;
        }
        // edgeKey is either the boundary to evict, set empty, or the outside candidate to bring
        // in.
        result = result.updateChild(edgeKey, edgeNode);
        return result;
    }

    /**
     * Side-sheet kind: the runnable built here, with this controller, is what scheduleLayout
     * posts.
     */
    public BottomSheetController(SideSheetBehavior sideSheetBehavior) {
        this.kind = 4;
        this.target = sideSheetBehavior;
        this.payload = new androidx.activity.b_2(13, this);
    }
    /**
     * Bottom-sheet kind, with a TaskRunnable bound to this controller as the posted runnable.
     */
    public BottomSheetController(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = 3;
        this.target = bottomSheetBehavior;
        this.payload = new TaskRunnable(6, this);
    }public BottomSheetController(BottomSheetBehavior bottomSheetBehavior, int i) {
        // The int argument is unused; this behaves like the single-argument form.
        this(bottomSheetBehavior);
        this.kind = 3;
    }
    /**
     * Kind 0 keeps only a true flag and zero limit; payload and target stay null.
     */
    public BottomSheetController() {
        this.kind = 0;
        this.reverse = true;
        this.limit = 0;
    }
    /**
     * Holds the application context rather than the application, plus an empty list.
     */
    public BottomSheetController(Application application) {
        this.kind = 5;
        this.target = application.getApplicationContext();
        this.payload = new ArrayList();
        this.limit = 0;
    }
    public BottomSheetController(BottomSheetController builder, Feature[] features, boolean z, int i) {
        this.kind = 1;
        this.payload = builder;
        this.target = features;
        // The flag counts only when a features array is supplied.
        this.reverse = features != null && z;
        this.limit = i;
    }


    /**
     * The string goes to payload; target and limit take fixed values.
     */
    public BottomSheetController(String str, boolean z) {
        this.kind = 2;
        this.target = "com.google.android.gms";
        this.payload = str;
        this.limit = 4225;
        this.reverse = z;
    }

    public BottomSheetController(SplitStrategy strategy, boolean z, CharMatcher matcher, int i) {
        this.kind = 6;
        this.target = strategy;
        this.reverse = z;
        this.payload = matcher;
        this.limit = i;
    }
    /**
     * Defaults: no flag, NoneMatcher and an unbounded count.
     */
    public BottomSheetController(SplitStrategy strategy) {
        this(strategy, false, NoneMatcher.INSTANCE, Integer.MAX_VALUE);
        this.kind = 6;
    }
    /**
     * Limited-range filter kind; a query without a limit is rejected with
     * IllegalArgumentException.
     */
    public BottomSheetController(QueryParams params) {
        this.kind = 7;
        this.payload = new RangedFilter(params);
        this.target = params.index;
        if (params.hasLimit()) {
            this.limit = params.limit;
            // Queries not viewed from the left keep the last children in index order, so the
            // window runs in reverse.
            this.reverse = !params.isViewFromLeft();
            return;
        }
        throw new IllegalArgumentException("Cannot get limit if limit has not been set");
    }


}
