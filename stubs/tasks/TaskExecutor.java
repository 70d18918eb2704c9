// Stand-in for the Executor type a listener registration takes (play-services/Firestore, shrunk).
package tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
