// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// The measurement worker thread.
package app.measurement;

public class Scheduler {
    /** The stand-in has no dedicated worker thread, so every thread passes. */
    public void checkOnWorkerThread() {
    }
}
