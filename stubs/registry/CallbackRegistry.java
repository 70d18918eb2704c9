// Compile-level stand-in for a library's lock-guarded callback list (library internals reached only by merged library cases).
package registry;

import java.util.ArrayList;
import java.util.List;

public class CallbackRegistry {
    public final Object lock = new Object();
    public final List callbacks = new ArrayList();
}
