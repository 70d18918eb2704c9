// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
package app.measurement;

public class ReferrerRequest {
    public final ReferrerClient client;
    public final String packageName;

    public ReferrerRequest(ReferrerClient client, String packageName) {
        this.client = client;
        this.packageName = packageName;
    }
}
