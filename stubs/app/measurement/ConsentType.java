// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
package app.measurement;

public enum ConsentType {
    ANALYTICS_STORAGE
}
