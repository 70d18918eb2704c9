// Stand-in for the consent SDK's (UMP, not served) consent-information update request, run on its
// background executor: consent is never required here, so the update succeeds and the success
// listener is told on the main thread.
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.ConsentCallback;
import errors.ConsentErrorListener;
import requests.AdExecutor;

public class AdLoadTask implements Runnable {
    public final AdExecutor runner;
    public final Activity activity;
    public final Object params;
    public final ConsentCallback successListener;
    public final ConsentErrorListener failureListener;

    public AdLoadTask(AdExecutor runner, Activity activity, Object params, ConsentCallback successListener,
                      ConsentErrorListener failureListener) {
        this.runner = runner;
        this.activity = activity;
        this.params = params;
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> successListener.onConsentInfoUpdated(null));
    }
}
