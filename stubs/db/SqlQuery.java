// Compile-level stand-in for Room's RoomSQLiteQuery under a shrunk name (library internals reached only by merged
// library cases).
package db;

import java.util.ArrayList;
import java.util.List;

public final class SqlQuery {
    public final String sql;
    public final Object[] args;

    private SqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(sql, argCount);
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    public void bindString(String value, int index) {
        args[index] = value;
    }

    /** The bound values in order, as strings for a raw query. */
    public String[] stringArgs() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            list.add(args[i] == null ? null : String.valueOf(args[i]));
        }
        return list.toArray(new String[0]);
    }

    /**
     * Empty here; Room returns the query to a shared pool.
     */
    public void release() {
    }
}
