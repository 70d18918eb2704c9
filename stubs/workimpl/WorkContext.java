// Compile-level stand-in for WorkManager's WorkManagerImpl under a shrunk name (library internals reached only by merged
// library cases).
package workimpl;

import db.Database;
import work.RuntimeExtras;

public class WorkContext {
    public final Database database;
    public final Processor processor;

    public WorkContext(Database database, Processor processor) {
        this.database = database;
        this.processor = processor;
    }

    /** WorkManager's Processor: starts the work a token names. */
    public interface Processor {
        boolean startWork(StartToken token, RuntimeExtras extras);
    }
}
