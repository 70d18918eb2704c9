// Stand-in for Google Analytics for Firebase's measurement internals (library code reached only by
// the merged library cases of ServiceTask, TaskRunnable and ListenerTask).
// Per-app measurement config; no app has an event-evaluator (EES) config here.
package app.measurement;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public final Map<String, Object> evaluators = new HashMap<>();

    public boolean hasEesConfig(String packageName) {
        return false;
    }
}
