// Compile-level stand-in for WorkManager's WorkSpec under a shrunk name (library internals reached only by merged
// library cases).
package work;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class WorkSpec {
    /** Maps the rows read from the database to the list handed to callers (a copy of it). */
    public static final Function<Object, Object> infoMapper = new Function<Object, Object>() {
        @Override
        public Object apply(Object rows) {
            // The rows stay as read and are not turned into WorkInfo, as WorkManager's mapper
            // does.
            return rows == null ? null : new ArrayList<>((List<?>) rows);
        }
    };

    private WorkSpec() {
    }
}
