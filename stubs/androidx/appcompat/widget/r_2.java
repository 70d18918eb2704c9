// Stand-in for Firestore's SQLitePersistence.LongQuery under a shrunk name (library internals reached
// only by merged library cases): runs an IN (...) query in batches so no statement binds too many values.
package androidx.appcompat.widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import local.ThemeViewHolder;
import store.SqlQuery;
import support.TextUtil;

public final class r_2 {
    private static final int LIMIT = 900;

    private final ThemeViewHolder db;
    private final String head;
    private final List<Object> argsHead;
    private final String tail;
    /** The arguments still to bind, LIMIT at a time. */
    public final Iterator<Object> g;

    /** Reads the stored documents whose paths are in the list, ordered by path. */
    public r_2(ThemeViewHolder db, List list) {
        this(db, "SELECT contents, read_time_seconds, read_time_nanos FROM remote_documents WHERE path IN (",
                new ArrayList<>(), list, ") ORDER BY path");
    }

    public r_2(ThemeViewHolder db, String head, List argsHead, List argsIter, String tail) {
        this.db = db;
        this.head = head;
        this.argsHead = argsHead;
        this.tail = tail;
        this.g = argsIter.iterator();
    }

    /** The query over the next batch of arguments. */
    public SqlQuery r() {
        List<Object> args = new ArrayList<>(argsHead);
        int n = 0;
        while (g.hasNext() && n < LIMIT - argsHead.size()) {
            args.add(g.next());
            n++;
        }
        String sql = head + TextUtil.repeatSequence("?", n, ", ") + tail;
        return db.prepareQuery(sql).bind(args.toArray());
    }
}
