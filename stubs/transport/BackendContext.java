// Compile-level stand-in for the Firebase transport's TransportContext (library internals reached only by merged library cases).
package transport;

import levels.Priority;

public class BackendContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public BackendContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
