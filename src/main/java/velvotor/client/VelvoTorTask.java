/*
 * Holds the TaskSource sent as a binder in the AppSet service call.
 */
package velvotor.client;

import tasks.TaskSource;

public final class VelvoTorTask extends VelvoTorBaseTask {

    public final TaskSource payload;

    public VelvoTorTask(TaskSource payload) {
        super();
        this.payload = payload;
    }

}
