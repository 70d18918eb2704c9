package app.result;

/**
 * Base of the screens' query callbacks: a database query hands its result to onResult on the
 * database thread, which passes it on to onSuccess on the main thread (the screens build views).
 */
public abstract class ResultCallback extends tb.ResultCallback<Object> {

    public abstract void onSuccess(Object result);

    @Override
    public void onResult(Object result) {
        // Posted, not run inline, so onSuccess always runs later on the main thread, even when
        // onResult is called there.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> onSuccess(result));
    }
}
