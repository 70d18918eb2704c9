// Compile-level stand-in for the Realtime Database's Query.get() work item: reads the query once and completes the task with its snapshot.
package sync;

import com.bumptech.glide.k_2;

import repo.RepoScheduler;
import tasks.TaskSource;

public class QueryGetTask implements Runnable {
    public final RepoScheduler repo;
    public final k_2 query;
    public final TaskSource source;
    public final RepoScheduler scheduler;
    public final int kind;

    public QueryGetTask(RepoScheduler repo, k_2 query, TaskSource source, RepoScheduler scheduler, int kind) {
        this.repo = repo;
        this.query = query;
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            source.trySetResult(query.readSnapshot());
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
    }
}
