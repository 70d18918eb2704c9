// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// The app a measurement call is for.
package app.measurement;

public class AppMetadata {
    public final String packageName;
    public final String gmpAppId;

    public AppMetadata(String packageName, String gmpAppId) {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
    }
}
