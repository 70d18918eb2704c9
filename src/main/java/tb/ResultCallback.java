package tb;

/**
 * Receives the result of a database query; the query calls onResult on the database thread.
 */
public abstract class ResultCallback<T> {
    /**
     * Work that touches views must be posted to the main thread from here.
     */
    public abstract void onResult(T result);
}
