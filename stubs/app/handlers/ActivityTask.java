// Stand-in for a library task holding the activity it was started for (internals reached only by
// the consent-form case of TaskRunnable).
package app.handlers;

public class ActivityTask {
    public final Object owner;

    public ActivityTask(Object owner) {
        this.owner = owner;
    }
}
