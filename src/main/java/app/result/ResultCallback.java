package app.result;

/**
 * Base of the screens' query callbacks: a database query hands its result to onResult, which
 * passes it on to onSuccess.
 */
public abstract class ResultCallback extends tb.ResultCallback<Object> {

    public abstract void onSuccess(Object result);

    @Override
    public void onResult(Object result) {
        onSuccess(result);
    }
}
