// Stand-in for the consent SDK's (UMP) form-action handler under the shrunk name the code uses (not
// served by any registry).
package consent;

import org.json.JSONObject;

import java.util.concurrent.Executor;

public interface ActionHandler {
    Executor getExecutor();

    boolean handleAction(String name, JSONObject args);
}
