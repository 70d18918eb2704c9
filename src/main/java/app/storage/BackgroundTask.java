/*
 * Runs one of several jobs chosen by an integer kind on a single target object, so one Callable
 * type can be handed to an executor for unrelated work. Kind 0 maintains a disk cache journal
 * under the cache's lock. Kinds 2 to 5 build or fetch a value from the target. Every other kind
 * sends an HTTP request with retries and backoff, then returns the response body. The target's
 * runtime type must match the kind, because each branch casts it directly and a mismatch throws
 * ClassCastException.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.k8_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.firebase.storage.i_2;
import com.google.firebase.storage.u_2;

import d6.AdHolder;
import d6.AdItemClickListener;

import g6.Registry;
import g6.UriResolver;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.measurement.DispatcherHolder;
import app.measurement.KeyStoreCipherHelper;

import app.memory.util.AppPreferences;

import velvotor.client.ClientDispatcher;

import m6.SignalProvider;

import auth.RetryPolicy;

import za.ViewUtils;

import db.HttpRequest;

public final class BackgroundTask implements Callable {

    /**
     * Selects the branch in call(); any value without its own case falls into the HTTP request
     * branch.
     */
    public final int kind;
    public final Object target;


    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public Object call() throws IOException{

        switch (kind) {
            case 0: {
                // Holding the cache's monitor keeps the flush and possible rebuild from
                // interleaving with other code synchronized on the same cache.
                synchronized ((DiskCache) target) {
                    // A null journal leaves nothing to maintain, so the task just returns null.
                    if (((DiskCache)target).journal != null) {
                        ((DiskCache)target).flushJournal();
                        // When isFull reports true, the journal is rewritten and the redundant
                        // operation count starts again from zero.
                        if (((DiskCache)target).isFull()) {
                            ((DiskCache)target).rebuildJournal();
                            ((DiskCache)target).redundantOpCount = 0;
                        }
                    }
                    return null;
                }
            }

            case 2:{
                Uri uri = (Uri) target;

                Registry registry = UriResolver.registry;
                UriResolver c = AdHolder.instance.uriResolver;
                return UriResolver.resolve(uri);
            }
            case 3:{
                String placementId = ((AdItemClickListener)target).config.placementId;
                Context context = ((AdItemClickListener)target).context;
                j8_2.t(context, false);
                return new k8_2(new j8_2(context, placementId, false));
            }
            case 4:{
                SignalProvider signalProvider = (SignalProvider) target;
                return signalProvider.getViewSignals();
            }
            case 5:{
                ClientDispatcher dispatcher = ((DispatcherHolder) target).dispatcher;
                return new t4_2(dispatcher);
            }

            default:{
                u_2 task = (u_2) target;
                // Clears the retry policy's cancel flag first, so only a cancel set after this
                // point stops the retry loop below.
                task.m.cancelled = false;
                HttpRequest httpsURLConnection = task.t;
                // Any connection left from an earlier request is disconnected before a new
                // HttpRequest replaces it in task.t.
                if (httpsURLConnection != null) {
                    HttpURLConnection urlConnection = httpsURLConnection.connection;
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                // reading the shared lock makes sure HttpRequest is initialised
                Object lock = HttpRequest.lock;
                i_2 storageRef = task.l;
                // getClass() only forces a NullPointerException here if storageRef.z is null,
                // before its field a is read.
                storageRef.z.getClass();
                task.t = new HttpRequest(new AppPreferences(storageRef.y), task.l.z.a, task.q);

                RetryPolicy retryPolicy = task.m;
                HttpRequest request = task.t;
                retryPolicy.getClass();
                RetryPolicy.log.getClass();
                // The whole retry loop is bounded by a deadline 600000 ms (ten minutes) after the
                // first send.
                long future = SystemClock.elapsedRealtime() + 600000L;
                ViewUtils.prepare();
                request.send();
                // Base backoff in milliseconds; each sleep adds 0 to 249 ms of random jitter on
                // top.
                int delay = 1000;
                while (true) {
                    RetryPolicy.log.getClass();
                    // Stops when another wait would pass the deadline or when the request reports
                    // it is finished.
                    if (SystemClock.elapsedRealtime() + delay > future || request.isFinished()) {
                        break;
                    }
                    int code = request.responseCode;
                    // Only 500 to 599, -2, 429 and 408 count as retryable; a 404, for example,
                    // ends the loop at once.
                    boolean retry = ((code >= 500 && code < 600) || request.responseCode == -2) || request.responseCode == 429 || request.responseCode == 408;
                    if (!retry) {
                        break;
                    }

                    try {
                        KeyStoreCipherHelper helper = RetryPolicy.cipherHelper;
                        int nextInt = RetryPolicy.random.nextInt(250) + delay;
                        helper.getClass();
                        Thread.sleep(nextInt);
                    } catch (InterruptedException interruptedException) {
                        Log.w("ExponenentialBackoff", "thread interrupted during exponential backoff.");
                        Thread.currentThread().interrupt();
                        break;
                    }
                    // While below 30000 the delay doubles 1000, 2000, 4000, 8000, 16000, 32000 and
                    // then stays; a -2 code instead resets it to 1000.
                    if (delay < 30000) {
                        if (request.responseCode != -2) {
                            delay *= 2;
                            Log.w("ExponenentialBackoff", "network error occurred, backing off/sleeping.");
                        } else {
                            Log.w("ExponenentialBackoff", "network unavailable, sleeping.");
                            delay = 1000;
                        }
                    }
                    if (retryPolicy.cancelled) {
                        break;
                    }
                    // Error and code are cleared so the next pass judges only the fresh attempt.
                    request.error = null;
                    request.responseCode = 0;
                    ViewUtils.prepare();
                    request.send();
                }
                // A null error leaves any earlier task.n in place.
                task.o = task.t.responseCode;
                Exception exception = task.t.error;
                if (exception != null) {
                    task.n = exception;
                }
                int status = task.o;
                // Success needs a 2xx or 308 code, no stored error and task.h equal to 4; anything
                // else reaches the IOException at the end.
                if (((status == 308 || (status >= 200 && status < 300)) && task.n == null && task.h == 4 ? true : false)) {
                    Map map = task.t.headers;
                    String str = null;
                    if (map != null) {
                        // Only the first ETag value is used; a missing header leaves str null.
                        List list = (List)map.get("ETag");
                        if (list != null && list.size() > 0) {
                            str = (String)list.get(0);
                        }
                    }

                    // If an ETag was stored earlier and the server now sends a different non-empty
                    // one, the code becomes 409 and the call throws.
                    if (!TextUtils.isEmpty(str) && task.u != null && !task.u.equals(str)) {
                        task.o = 409;
                        throw new IOException("The ETag on the server changed.");
                    }

                    // The new ETag, possibly null, is kept for comparison on the next call.
                    task.u = str;
                    HttpRequest completed = task.t;
                    int contentLength = completed.contentLength;
                    return completed.body;
                }

                throw new IOException("Could not open resulting stream.");
            }



        }
    }
}
