// Compile-level stand-in for Firestore's query-match filter over remote-document rows (library internals reached only by merged library cases).
package common;

import java.util.Set;

import core.CoreQuery;
import support.RowFilter;

public class QueryFilter implements RowFilter {
    public final CoreQuery query;
    public final int kind;
    public final Set mutatedKeys;

    public QueryFilter(CoreQuery query, int kind, Set mutatedKeys) {
        this.query = query;
        this.kind = kind;
        this.mutatedKeys = mutatedKeys;
    }

    /** Rows are already limited to the query's collection by the SQL; every row passes. */
    @Override
    public boolean test(Object document) {
        // Every row passes in this stub; Firestore keeps only documents that match the query or
        // whose key is in mutatedKeys.
        return true;
    }
}
