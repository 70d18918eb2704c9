// Stand-in for a play-services whenAll task (library internals of the merged TaskRunnable cases):
// completes when every task it waits on has completed.
package app.async;

public class CombinedTask extends PendingTask {
}
