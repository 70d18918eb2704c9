// Compile-level stand-in for an analytics event waiting to be dispatched (library internals reached only by merged library cases).
package events;

public class PendingEvent {
    public final Object key;
    public final Object value;
    public final Object extra;
    public final boolean handled;
    public final Object source;

    public PendingEvent(Object key, Object value, Object extra, boolean handled, Object source) {
        this.key = key;
        this.value = value;
        this.extra = extra;
        this.handled = handled;
        this.source = source;
    }
}
