// Compile-level stand-in for WorkManager's WorkSpecDao under a shrunk name (library internals reached only by merged
// library cases).
package work;

import androidx.collection.SimpleArrayMap;
import db.Database;

public final class WorkInfoDao {
    public final Object database;

    public WorkInfoDao(Database database) {
        this.database = database;
    }

    /** Tags of the keyed work specs; the local store keeps none, so the lists stay empty. */
    public void loadTags(SimpleArrayMap tags) {
    }

    /** Progress of the keyed work specs; the local store keeps none, so the lists stay empty. */
    public void loadProgress(SimpleArrayMap progress) {
    }
}
