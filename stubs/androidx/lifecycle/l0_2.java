// Stand-in for androidx.lifecycle's ServiceLifecycleDispatcher.DispatchRunnable under its shrunk
// name: hands one lifecycle event to the registry, once.
package androidx.lifecycle;

public class l0_2 implements Runnable {
    public final LifecycleRegistry registry;
    public final Lifecycle.Event event;
    public boolean wasExecuted;

    public l0_2(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event);
            wasExecuted = true;
        }
    }
}
