// Stand-in for a merged library listener (internals of the TaskRunnable cases that wire the
// Realtime Database's token providers and Remote Config's fetch): keeps its owner, kind and argument.
package app.adapters;

public class CallbackAdapter implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public CallbackAdapter(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
    }
}
