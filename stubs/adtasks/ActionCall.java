// Stand-in for the consent SDK's (UMP) action call under the shrunk name the code uses (not served by any
// registry): asks one handler to run a form action; the answer says whether it took it.
package adtasks;

import org.json.JSONObject;

import java.util.concurrent.Callable;

import consent.ActionHandler;

public class ActionCall implements Callable<Boolean> {
    public final ActionHandler handler;
    public final String name;
    public final JSONObject args;
    public final int kind;

    public ActionCall(ActionHandler handler, String name, JSONObject args, int kind) {
        this.handler = handler;
        this.name = name;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        return handler.handleAction(name, args);
    }
}
