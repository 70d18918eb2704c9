// Stand-in for a library's empty state marker (internals reached only by the app-open ad case of
// TaskRunnable).
package app.state;

public final class ThreadState {
    public static final ThreadState EMPTY = new ThreadState();

    private ThreadState() {
    }
}
