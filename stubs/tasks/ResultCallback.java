// Stand-in for two shrunk callback types merged under one name: play-services' OnCompleteListener
// (onComplete with the finished task) and a plain result callback (a with the result).
package tasks;

public interface ResultCallback {
    default void onComplete(FutureTask2 task) {
    }

    default void a(Object result) {
    }
}
