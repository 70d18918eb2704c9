// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public class IdentityState {
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
}
