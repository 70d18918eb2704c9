// Compile-level stand-in for Firestore's Target under its shrunk name (library internals reached only by merged library cases): what a query asks for; d
// is its path, e() whether it names a single document.
package ia;

import java.util.List;

public final class e0_2 {
    public final la.o_2 d;
    public final String collectionGroup;
    public final List<?> filters;
    public final List<?> orderBys;
    public final long limit;
    public final Object startAt;
    public final Object endAt;
    public final boolean documentTarget;

    public e0_2(la.o_2 path, String collectionGroup, List<?> filters, List<?> orderBys, long limit,
                Object startAt, Object endAt) {
        this(path, collectionGroup, filters, orderBys, limit, startAt, endAt, false);
    }

    e0_2(la.o_2 path, String collectionGroup, List<?> filters, List<?> orderBys, long limit,
         Object startAt, Object endAt, boolean documentTarget) {
        this.d = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBys = orderBys;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
        this.documentTarget = documentTarget;
    }

    /** isDocumentQuery */
    public boolean e() {
        return documentTarget;
    }
}
