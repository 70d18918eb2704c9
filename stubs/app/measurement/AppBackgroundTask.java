// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// The app went to the background at timestamp, after elapsedTime in the foreground.
package app.measurement;

import com.google.android.gms.internal.measurement.l3_2;

public class AppBackgroundTask {
    public final l3_2 owner;
    public final long timestamp;
    public final long elapsedTime;

    public AppBackgroundTask(l3_2 owner, long timestamp, long elapsedTime) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.elapsedTime = elapsedTime;
    }
}
