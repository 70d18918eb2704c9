// Stand-in for play-services' Continuation under a shrunk name: then(task) gives the next result.
package tasks;

public interface TaskContinuation {
    Object then(FutureTask2 task) throws Exception;
}
