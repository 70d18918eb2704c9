// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// Tracks whether the app is in the background.
package app.measurement;

import com.google.android.gms.internal.ads.m2_2;

public class LifecycleTracker {
    public final Object core;
    public final m2_2 sessionTimer;
    public boolean inBackground;

    public LifecycleTracker(Object core, m2_2 sessionTimer) {
        this.core = core;
        this.sessionTimer = sessionTimer;
    }

    public void checkOnWorkerThread() {
    }
}
