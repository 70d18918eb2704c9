// Stand-in for a library callback that takes a result (internals reached only by the result-posting
// case of the merged ServiceTask).
package app.task;

public interface ResultDelivery {
    void deliver(Object result);
}
