/*
 * Wraps a single Message. The static block creates a ListenerTask with argument 15 once, at class
 * initialization, and keeps no reference to it.
 */
package messaging;

import velvotor.client.ListenerTask;

public final class MessageEnvelope {

    public static final int defaultValue = 0;

    public final Message message;

    static {
        new ListenerTask(15);
    }

    public MessageEnvelope(Message message) {
        this.message = message;
    }
}
