/*
 * Performs one of many unrelated deferred actions, chosen by the integer type given at
 * construction, on the object held in target. run() takes exactly one switch branch, and each
 * branch casts target to the class that action needs and changes only that object's fields. The
 * branches include failing a pending RPC on timeout, expiring a stored app set ID, showing a
 * consent form, recording an analytics background event, opening and draining a WebSocket,
 * scheduling a config fetch, tearing down an HTTP sink, and dismissing dialogs. Any type without
 * its own case falls through to the default branch, which treats target as an HttpCallManager.
 */
package app.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.j4_2;

import app.listeners.ActionCallback;
import app.adapters.CallbackAdapter;
import app.ads.AdState;
import app.ads.OpenAdsController;
import app.async.CombinedTask;
import app.async.PendingTask;
import app.async.ResultSource;
import app.remoteconfig.BottomSheetController;
import app.common.AppSetIdStore;
import velvotor.client.ListenerTask;
import app.common.MultiListener;
import app.config.SchedulePolicy;
import app.config.SyncScheduler;
import app.continuations.FetchContinuation;
import app.core.CoreApp;
import app.drag.DragHelper;
import app.fetch.SchedulerInputs;
import app.handlers.ActivityTask;
import app.hooks.SslResultListener;
import app.logging.LogWrapper;
import app.net.HandshakeResponse;
import app.net.PlatformContext;
import app.adapter.DashboardPagerAdapter;
import app.tools.Checks;
import app.tools.LogContext;
import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.values.ServerValues;
import app.wakelock.WakeLockHolder;

import com.bumptech.glide.manager.u_2;
import com.google.android.gms.internal.ads.d0;
import com.google.android.gms.internal.ads.gf0;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.vh0;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.n9_2;
import com.google.android.gms.internal.measurement.o9_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.galnonia.beenlovememory.activities.CategoryListActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SplashScreenActivity;
import com.galnonia.beenlovememory.activities.WallpaperActivity;

import app.state.ThreadState;

import app.http.BufferedSink;
import app.http.HttpCallManager;

import app.consent.AdFormListener;
import app.consent.AdThreadGuard;
import app.consent.ConsentError;
import app.consent.ConsentForm;
import app.consent.ConsentRegistry;
import app.consent.ConsentState;
import app.consent.FormLoadCallback;
import app.consent.FormLoader;
import app.consent.FormManager;
import app.consent.FormPresenter;
import app.consent.LazyProvider;
import app.consent.TaskCombiner;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

import app.measurement.AnalyticsLogger;
import app.measurement.AppBackgroundTask;
import app.measurement.AnalyticsEvents;
import app.measurement.AnalyticsSink;
import app.measurement.ExperimentFlags;
import app.measurement.AnalyticsCore;
import app.measurement.LifecycleTracker;
import app.measurement.MeasurementPrefs;
import app.measurement.ScheduledTask;

import app.connection.ConnectionHost;
import app.connection.ConnectionTask;
import app.connection.SslCacheSetup;

import app.database.InfoPaths;
import app.database.InsertHandler2;
import app.database.ListenerAdapter;
import app.database.MergeData;
import app.database.MergeTask2;
import app.database.OverwriteHandler;
import app.database.PendingWrite;
import app.database.ProgressListener;
import app.database.ReadListener;
import app.database.SyncCallbackQueue;
import app.database.SyncConfig;
import app.database.SyncDatabase;
import app.database.SyncSession;
import app.database.TokenProvider;
import app.database.WriteRecord;

import app.callbacks.ActionClickListener;
import app.callbacks.ConsentCallback;
import app.callbacks.CreditDialogClickListener;
import app.callbacks.CreditDialogClickListener2;
import app.callbacks.DashboardClick;
import app.callbacks.MainDialogClickListener;

import app.snapshot.ChildKey;
import app.snapshot.SnapshotNode;

import app.websocket.WebSocketClient;
import app.websocket.WebSocketException;
import app.websocket.WebSocketWriter;

/**
 * Each instance pairs a branch selector with the object that branch acts on, so the two must
 * match: every branch casts target unchecked, and a mismatch throws ClassCastException when run()
 * is called.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 24 each have their own case; any other value runs the default HttpCallManager
     * branch.
     */
    public final int type;
    /**
     * The class required differs by type, for example ResultSource for 0, AppSetIdStore for 1,
     * WebSocketClient for 9 and WebSocketWriter for 10.
     */
    public final Object target;

    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // The warning is logged only when trySetException returns true for the TIMEOUT
                // exception.
                if (((ResultSource) target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                break;
            case 1:
                AppSetIdStore velvoTorStore = (AppSetIdStore) target;
                // -1 means no expiry is known; it stays -1 when no last-used time is stored, and
                // then the clearing below is skipped.
                long expiryTime = -1;
                // Mode 0 is Context.MODE_PRIVATE, and a missing key yields the -1 default.
                long lastUsedTime = velvoTorStore.context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                if (lastUsedTime != -1) {
                    // the id expires 390 days after its last use
                    expiryTime = 33696000000L + lastUsedTime;
                }
                // Example: a last use at 1,000,000 ms gives an expiry of 33,697,000,000 ms, so the
                // ID and its timestamp are removed only once the clock passes that.
                if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
                    Context context = velvoTorStore.context;
                    // commit() writes synchronously and returns false on failure; the failure is
                    // only logged, and the timestamp removal below still runs.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    // If only this removal fails, the ID is gone but its timestamp stays, so the
                    // next run finds the same expired time and tries both removals again.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName2) : new String("Failed to clear app set ID last used time for App "));
                        break;
                    }
                }
                break;
            case 2:
                // Builds the error reported when the web view did not load in time.
                ConsentError timeoutError = new ConsentError("Web view timed out.", 4);
                // getAndSet(null) takes the callback atomically, so only one taker can report
                // through it; a later run finds null and reports nothing.
                FormLoadCallback pendingCallback = (FormLoadCallback) ((FormLoader) target).pendingCallback.getAndSet(null);
                if (pendingCallback != null) {
                    pendingCallback.onFailure(timeoutError.toFormError());
                    return;
                }
                return;
            case 3:
                // The consent flow below runs against this MainActivity.
                MainActivity mainActivity = (MainActivity) ((ActivityTask) target).owner;
                // getClass() here only forces a NullPointerException when owner is null.
                mainActivity.getClass();
                ConsentCallback consentCallback = new ConsentCallback(mainActivity);
                // When the consent state reports complete, the callback is told at once with a
                // null argument and no form is loaded.
                if (((ConsentState) ((LazyProvider) ConsentRegistry.getInstance(mainActivity).consentStateProvider).get()).isComplete()) {
                    consentCallback.onConsentInfoUpdated(null);
                    break;
                } else {
                    FormManager formManager = (FormManager) ((LazyProvider) ConsentRegistry.getInstance(mainActivity).formManagerProvider).get();
                    AdThreadGuard.checkMainThread();
                    FormPresenter formPresenter = new FormPresenter(mainActivity, consentCallback);
                    // Errors from the form lookup and the load go through this listener, which
                    // wraps the same consentCallback as the new presenter.
                    MultiListener errorListener = new MultiListener(2, consentCallback);
                    formManager.getClass();
                    AdThreadGuard.checkMainThread();
                    ConsentForm consentForm = (ConsentForm) formManager.cachedForm.get();
                    // With no cached form, the flow stops with a "no form" error sent to
                    // errorListener instead of loading anything.
                    if (consentForm == null) {
                        errorListener.onError(new ConsentError("No available form can be built.", 3).toFormError());
                        return;
                    }
                    // The manager's shared presenter receives the cached form and supplies the
                    // registry; a form loader is then obtained from a provider built from that
                    // registry and form, and it loads into the presenter created above.
                    FormPresenter cachedPresenter = (FormPresenter) formManager.presenterProvider.get();
                    cachedPresenter.form = consentForm;
                    ConsentRegistry registry = (ConsentRegistry) cachedPresenter.registry;
                    ((FormLoader) ((LazyProvider) new j4_2(registry, consentForm).C).get()).load(formPresenter, errorListener);
                    return;
                }
            case 4:
                // Records the app going to the background: it sets the backgrounded preference and
                // the tracker flag, restarts the session timer when allowed, then logs the time
                // either as a debug entry or as an event.
                AppBackgroundTask backgroundTask = (AppBackgroundTask) target;
                l3_2 owner = backgroundTask.owner;
                long backgroundTime = backgroundTask.timestamp;
                ((LifecycleTracker) owner.A).checkOnWorkerThread();
                AnalyticsLogger logger = ((AnalyticsCore) ((LifecycleTracker) owner.A).core).logger;
                AnalyticsCore.checkLogger(logger);
                logger.info.log("Application going to the background");
                MeasurementPrefs prefs = ((AnalyticsCore) ((LifecycleTracker) owner.A).core).prefs;
                AnalyticsCore.checkPrefs(prefs);
                prefs.appBackgrounded.set(true);
                LifecycleTracker tracker = (LifecycleTracker) owner.A;
                tracker.checkOnWorkerThread();
                // The tracker checks its worker thread before this flag is set, as it also does at
                // the start of the branch.
                tracker.inBackground = true;
                // The session timer is cancelled and restarted with the task's elapsed time only
                // when the config is not restricted.
                if (!((AnalyticsCore) ((LifecycleTracker) owner.A).core).config.isRestricted()) {
                    m2_2 sessionTimer = ((LifecycleTracker) owner.A).sessionTimer;
                    long elapsedTime = backgroundTask.elapsedTime;
                    ((ScheduledTask) sessionTimer.A).cancel();
                    ((LifecycleTracker) owner.A).sessionTimer.d(elapsedTime, false, false);
                }
                ((o9_2) n9_2.z.y.b_3()).getClass();
                // With the backgroundTimestamp flag on, the time goes only to the debug log;
                // otherwise it is logged as an "_ab" event with "auto" and an empty Bundle.
                if (((AnalyticsCore) ((LifecycleTracker) owner.A).core).config.isEnabled(null, ExperimentFlags.backgroundTimestamp)) {
                    AnalyticsLogger backgroundLogger = ((AnalyticsCore) ((LifecycleTracker) owner.A).core).logger;
                    AnalyticsCore.checkLogger(backgroundLogger);
                    Long timestamp = backgroundTime;
                    backgroundLogger.debug.logWithValue(timestamp, "Application backgrounded at: timestamp_millis");
                } else {
                    AnalyticsEvents events = ((AnalyticsCore) ((LifecycleTracker) owner.A).core).events;
                    AnalyticsCore.checkEvents(events);
                    events.logEvent(backgroundTime, new Bundle(), "auto", "_ab");
                }
                break;
            case 5:
                WakeLockHolder wakeLockHolder = (WakeLockHolder) target;
                // Holding the holder's lock keeps the held check, the releases and the count reset
                // together against other code that takes the same lock.
                synchronized (wakeLockHolder.lock) {
                    if (wakeLockHolder.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        // If releaseAll leaves the lock still held, count is set to 1 and
                        // releaseOnce is called once more as a final attempt.
                        wakeLockHolder.releaseAll();
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.count = 1;
                            wakeLockHolder.releaseOnce();
                        }
                    }
                }
                break;
            case 6:
                BottomSheetController bottomSheetController = (BottomSheetController) target;
                bottomSheetController.reverse = false;
                DragHelper dragHelper = DragHelper.of(bottomSheetController.target);
                // While the drag helper is still settling, scheduleLayout is called again with
                // limit; once it stops, or when there is none, a sheet still in STATE_SETTLING (2)
                // is set straight to the limit state.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetController.target;
                    if (bottomSheetBehavior.getState() == 2) {
                        bottomSheetBehavior.setState(bottomSheetController.limit);
                    }
                } else {
                    bottomSheetController.scheduleLayout(bottomSheetController.limit);
                }
                break;
            case 7:
                View view = (View) target;
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT; the view usually needs focus for the
                // keyboard to appear.
                inputMethodManager.showSoftInput(view, 1);
                break;
            case 8:
                // Sets up a sync session: it builds the connection from the config and the
                // database's providers, registers token listeners, starts the connection, creates
                // the info and server callback queues, then publishes both info flags as false.
                SyncSession syncSession = (SyncSession) target;
                SyncConfig syncConfig = syncSession.config;
                // The host, namespace and secure flag are taken from the session config.
                u_2 hostInfo = new u_2(syncConfig.host, syncConfig.namespace, syncConfig.secure, 8);
                SyncDatabase syncDatabase = syncSession.database;
                PlatformContext platformContext = syncDatabase.getPlatform();
                gf0 connectionLogger = syncDatabase.connectionLogger;
                TokenProvider authProvider = syncDatabase.authTokenProvider;
                LogContext authLog = syncDatabase.createLogContext();
                // The auth and app-check token providers each get their own adapter and their own
                // log context from the database.
                CallbackAdapter callbackAdapter = new CallbackAdapter(authProvider, 3, authLog);
                TokenProvider appCheckProvider = syncDatabase.appCheckTokenProvider;
                LogContext appCheckLog = syncDatabase.createLogContext();
                CallbackAdapter callbackAdapter2 = new CallbackAdapter(appCheckProvider, 3, appCheckLog);
                LogContext connectionLog = syncDatabase.createLogContext();
                String persistenceKey = syncDatabase.persistenceKey;
                CoreApp coreApp = syncDatabase.app;
                coreApp.checkNotDeleted();
                String appId = coreApp.options.id;
                // A private "sslcache" directory in the app's data area is passed to the
                // connection context; getDir creates it if it is absent.
                String absolutePath = ((Context) syncDatabase.getPlatform().context).getApplicationContext().getDir("sslcache", 0).getAbsolutePath();
                vh0 connectionContext = new vh0(connectionLogger, callbackAdapter, callbackAdapter2, connectionLog, persistenceKey, appId, absolutePath);
                platformContext.getClass();
                // The SSL cache setup becomes the session's connection and is also registered as
                // an app lifecycle listener through SslResultListener.
                SslCacheSetup sslCacheSetup = new SslCacheSetup(connectionContext, hostInfo, syncSession);
                ((CoreApp) platformContext.app).addLifecycleListener(new SslResultListener(sslCacheSetup));
                syncSession.connection = sslCacheSetup;
                // Token change listeners for both providers run on the database's event executor
                // and are registered before start() is called.
                syncDatabase.authTokenProvider.addTokenChangeListener(syncDatabase.eventTarget.executor, new ReadListener(syncSession));
                syncDatabase.appCheckTokenProvider.addTokenChangeListener(syncDatabase.eventTarget.executor, new AdFormListener(syncSession));
                syncSession.connection.start();
                d0 serverQueue = new d0(5);
                syncSession.listenerTask = new ListenerTask(10);
                syncSession.sink = new AnalyticsSink();
                syncSession.preferences = new AppPreferences(19);
                // infoQueue feeds the info tree through a ListenerAdapter, while serverQueue, made
                // first, feeds the server tree through a ReadListener.
                d0 infoQueue = new d0(5);
                ListenerAdapter listenerAdapter = new ListenerAdapter(syncSession);
                syncSession.infoSyncTree = new SyncCallbackQueue(syncDatabase, infoQueue, listenerAdapter);
                ReadListener readListener = new ReadListener(syncSession);
                syncSession.serverSyncTree = new SyncCallbackQueue(syncDatabase, serverQueue, readListener);
                List emptyList = Collections.emptyList();
                // Server values are generated once from the session's server clock and shared by
                // every restored write.
                HashMap serverValues = ServerValues.generate(syncSession.serverClock);
                long lastWriteId = Long.MIN_VALUE;
                for (PendingWrite pendingWrite : (List<PendingWrite>) emptyList) {
                    ProgressListener progressListener = new ProgressListener(syncSession, 4, pendingWrite);
                    long writeId = pendingWrite.writeId;
                    if (lastWriteId >= writeId) {
                        throw new IllegalStateException("Write ids were not in order.");
                    }
                    boolean isOverwrite = pendingWrite.isOverwrite();
                    LogWrapper logWrapper = syncSession.logger;
                    long restoredId = pendingWrite.writeId;
                    WriteRecord writeRecord = pendingWrite.path;
                    if (isOverwrite) {
                        if (logWrapper.isDebugEnabled()) {
                            logWrapper.debug("Restoring overwrite with id " + restoredId, null);
                        }
                        syncSession.connection.send("p", writeRecord.toWireFormat(), pendingWrite.getOverwrite().getValue(true), null, progressListener);
                        SnapshotNode overwrite = pendingWrite.getOverwrite();
                        SyncCallbackQueue syncCallbackQueue = syncSession.serverSyncTree;
                        InsertHandler2 insertHandler2 = new InsertHandler2(syncCallbackQueue, writeRecord);
                        SnapshotNode resolvedNode = ServerValues.resolveNode(overwrite, insertHandler2, serverValues);
                        SyncCallbackQueue syncCallbackQueue2 = syncSession.serverSyncTree;
                        WriteRecord writeRecord2 = pendingWrite.path;
                        SnapshotNode overwrite2 = pendingWrite.getOverwrite();
                        long writeId2 = pendingWrite.writeId;
                        syncCallbackQueue2.getClass();
                        Checks.check("We shouldn't be persisting non-visible writes.", true);
                        OverwriteHandler overwriteHandler = new OverwriteHandler(syncCallbackQueue2, writeRecord2, overwrite2, writeId2, resolvedNode);
                        List list = (List) syncCallbackQueue2.store.runInTransaction(overwriteHandler);
                    } else {
                        if (logWrapper.isDebugEnabled()) {
                            logWrapper.debug("Restoring merge with id " + restoredId, null);
                        }
                        syncSession.connection.send("m", writeRecord.toWireFormat(), pendingWrite.getMerge().serialize(), null, progressListener);
                        MergeData resolvedMerge = ServerValues.resolveMerge(pendingWrite.getMerge(), syncSession.serverSyncTree, writeRecord, serverValues);
                        SyncCallbackQueue syncCallbackQueue3 = syncSession.serverSyncTree;
                        WriteRecord writeRecord3 = pendingWrite.path;
                        MergeData merge = pendingWrite.getMerge();
                        long writeId3 = pendingWrite.writeId;
                        syncCallbackQueue3.getClass();
                        MergeTask2 mergeTask2 = new MergeTask2(syncCallbackQueue3, writeRecord3, merge, writeId3, resolvedMerge);
                        List list2 = (List) syncCallbackQueue3.store.runInTransaction(mergeTask2);
                    }
                    lastWriteId = writeId;
                }
                // Once setup is done, connected and authenticated are both published as FALSE as
                // the session's starting info state.
                ChildKey connectedKey = InfoPaths.CONNECTED;
                Boolean bool = Boolean.FALSE;
                syncSession.updateInfo(connectedKey, bool);
                syncSession.updateInfo(InfoPaths.AUTHENTICATED, bool);
                break;
            case 9:
                // Runs the blocking connect for a WebSocket client on the current thread: it opens
                // the socket, sends the handshake, parses the response, starts the writer thread,
                // then runs the reader loop here until it returns.
                WebSocketClient webSocketClient = (WebSocketClient) target;
                try {
                    Socket socket = webSocketClient.createSocket();
                    // If the client reached state 5 while the socket was being created, the new
                    // socket is closed and cleared and the branch ends.
                    synchronized (webSocketClient) {
                        webSocketClient.socket = socket;
                        if (webSocketClient.state == 5) {
                            try {
                                webSocketClient.socket.close();
                            } catch (IOException closeError) {
                                // A close failure is rethrown unchecked and then caught by the
                                // Throwable handler below.
                                throw new RuntimeException(closeError);
                            }
                            webSocketClient.socket = null;
                            // Leaving here still runs the finally block, so client.close() is
                            // called.
                            break;
                        }
                    }
                    DataInputStream dataInputStream = new DataInputStream(socket.getInputStream());
                    OutputStream outputStream = socket.getOutputStream();
                    outputStream.write(webSocketClient.handshake.getRequestBytes());
                    // Each line is gathered in a fresh 1000-byte buffer, and a line is complete
                    // when its last two bytes are CR (13) then LF (10).
                    byte[] lineBuffer = new byte[1000];
                    ArrayList headerLines = new ArrayList();
                    boolean handshakeDone = false;
                    int position = 0;
                    // read the handshake response line by line until an empty line
                    while (!handshakeDone) {
                        int nextByte = dataInputStream.read();
                        if (nextByte == -1) {
                            throw new WebSocketException("Connection closed before handshake was complete");
                        }
                        lineBuffer[position] = (byte) nextByte;
                        position++;
                        // Example: for the bytes of "Upgrade: websocket" followed by 13 and 10,
                        // the whole 1000-byte buffer is decoded, and trim() strips both the CRLF
                        // and the unused zero bytes after it.
                        if (lineBuffer[position - 1] == 10 && lineBuffer[position - 2] == 13) {
                            String line = new String(lineBuffer, WebSocketClient.UTF_8);
                            // A line that is blank after trimming ends the header block.
                            if (line.trim().equals("")) {
                                handshakeDone = true;
                            } else {
                                headerLines.add(line.trim());
                            }
                            lineBuffer = new byte[1000];
                            position = 0;
                        } else if (position == 1000) {
                            throw new WebSocketException("Unexpected long line in handshake: " + new String(lineBuffer, WebSocketClient.UTF_8));
                        }
                    }
                    HandshakeResponse handshakeResponse = webSocketClient.handshake;
                    // The first collected line is the status line; it is checked and then removed,
                    // so only headers remain in the list.
                    String statusLine = (String) headerLines.get(0);
                    handshakeResponse.getClass();
                    HandshakeResponse.verifyStatusLine(statusLine);
                    headerLines.remove(0);
                    HashMap map = new HashMap();
                    Iterator it = headerLines.iterator();
                    while (it.hasNext()) {
                        // Each header splits at the first ": " only, so values that contain ": "
                        // stay whole; names and values are lower-cased with Locale.US, so checks
                        // do not depend on case or the device locale.
                        String[] headerParts = ((String) it.next()).split(": ", 2);
                        String headerName = headerParts[0];
                        Locale locale = Locale.US;
                        map.put(headerName.toLowerCase(locale), headerParts[1].toLowerCase(locale));
                    }
                    webSocketClient.handshake.getClass();
                    HandshakeResponse.verifyHeaders(map);
                    WebSocketWriter webSocketWriter = webSocketClient.writer;
                    webSocketWriter.getClass();
                    // The writer and reader are attached to the socket streams before the state
                    // becomes 3 and the writer thread starts.
                    webSocketWriter.channel = Channels.newChannel(outputStream);
                    webSocketClient.reader.input = dataInputStream;
                    webSocketClient.state = 3;
                    webSocketClient.writer.thread.start();
                    // The open event is posted to the connection host's executor instead of
                    // running here, because this thread goes on to block in runReader.
                    l3_2 eventHandler = webSocketClient.eventHandler;
                    ((ConnectionHost) eventHandler.A).executor.execute(new ConnectionTask(eventHandler, 0));
                    webSocketClient.reader.runReader();
                } catch (WebSocketException webSocketError) {
                    // Handshake failures are passed on as they are; any other error, including I/O
                    // and runtime errors, is wrapped with its message.
                    webSocketClient.eventHandler.n(webSocketError);
                } catch (Throwable connectError) {
                    webSocketClient.eventHandler.n(new WebSocketException("error while connecting: " + connectError.getMessage(), connectError));
                } finally {
                    // close() runs on every exit, including a normal return from the reader loop.
                    webSocketClient.close();
                }
                break;
            case 10:
                // Writer thread body: it sends queued ByteBuffers through the channel until
                // stopped or interrupted, blocking in take() while the queue is empty.
                WebSocketWriter socketWriter = (WebSocketWriter) target;
                socketWriter.getClass();
                try {
                    while (!socketWriter.stopped) {
                        // Thread.interrupted() also clears the interrupt flag, so the drain loop
                        // below can still call take() without it throwing at once.
                        if (Thread.interrupted()) {
                            break;
                        } else {
                            socketWriter.channel.write((ByteBuffer) socketWriter.queue.take());
                        }
                    }
                    // Buffers still queued after the loop ends are written out. Size is read once
                    // before the first pass, since take() shrinks the queue.
                    for (int index = 0, remaining = socketWriter.queue.size(); index < remaining; index++) {
                        socketWriter.channel.write((ByteBuffer) socketWriter.queue.take());
                    }
                } catch (IOException ioError) {
                    // An I/O failure is reported to the client's event handler; the client is
                    // closed only when it is in state 3, while its socket is closed in every case.
                    WebSocketException webSocketException = new WebSocketException("IO Exception", ioError);
                    WebSocketClient client = socketWriter.client;
                    client.eventHandler.n(webSocketException);
                    if (client.state == 3) {
                        client.close();
                    }
                    client.closeSocket();
                } catch (InterruptedException ignored) {
                }
                break;
            case 11:
                OpenAdsController openAdsController = (OpenAdsController) target;
                // The ad state goes back to Initial with an empty thread state only when
                // shouldReset() is true; otherwise nothing changes.
                if (openAdsController.shouldReset()) {
                    openAdsController.updateState(AdState.Initial, ThreadState.EMPTY);
                    break;
                }
                break;
            case 12:
                SyncScheduler syncScheduler = (SyncScheduler) target;
                // A disabled scheduler does nothing; an enabled one inside its backoff window only
                // schedules a retry.
                if (syncScheduler.isEnabled()) {
                    SchedulePolicy schedulePolicy = syncScheduler.policyStore.getPolicy();
                    syncScheduler.clock.getClass();
                    // Example: backoffUntil at 5,000 ms and now at 4,000 ms make before() true, so
                    // only scheduleRetry runs and no fetch starts.
                    if (new Date(System.currentTimeMillis()).before(schedulePolicy.backoffUntil)) {
                        syncScheduler.scheduleRetry();
                        break;
                    } else {
                        SchedulerInputs schedulerInputs = (SchedulerInputs) syncScheduler.inputs;
                        PendingTask firstTask = schedulerInputs.fetchActive();
                        PendingTask secondTask = schedulerInputs.fetchDefaults();
                        // Both fetch tasks are created first; the continuation receives both and
                        // is chained on their combination, on the scheduler's executor.
                        CombinedTask combinedTask = TaskCombiner.whenAll(firstTask, secondTask);
                        FetchContinuation continuation = new FetchContinuation(syncScheduler, firstTask, secondTask, 7);
                        ScheduledExecutorService scheduledExecutorService = syncScheduler.executor;
                        PendingTask chainedTask = combinedTask.continueWith(scheduledExecutorService, continuation);
                        // A completion listener on the chained result reports back to the
                        // scheduler through a CallbackAdapter, on the same executor.
                        TaskCombiner.whenAll(chainedTask).addCompleteListener(scheduledExecutorService, new CallbackAdapter(syncScheduler, 11, chainedTask));
                        break;
                    }
                } else {
                    return;
                }
            case 13:
                CategoryListActivity categoryListActivity = (CategoryListActivity) target;
                com.bumptech.glide.c_2.R(categoryListActivity, categoryListActivity.adContainer, categoryListActivity.adManager, new ActionCallback(12, this));
                break;
            // Types 14 to 19 and 23 only dismiss a dialog, each reached through a different holder
            // class.
            case 14:
                ((CreditDialogClickListener) this.target).dialog.dismiss();
                break;
            case 15:
                ((CreditDialogClickListener2) this.target).dialog.dismiss();
                break;
            // The dialog is kept in the listener's generic extra field, so that field must hold a
            // Dialog.
            case 16:
                ((Dialog) ((ActionClickListener) target).extra).dismiss();
                break;
            case 17:
                ((MainDialogClickListener) target).activity.updateDialog.dismiss();
                break;
            case 18:
                ((MainDialogClickListener) target).activity.updateDialog.dismiss();
                break;
            case 19:
                ((DashboardClick) target).activity.extraDialog.dismiss();
                break;
            case 20:
                // Leaves the splash screen: it starts MainActivity with the splash-loaded flag,
                // finishes this activity, then passes false to showProgressDialog for its loading
                // dialog.
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                Intent intent = new Intent(splashScreenActivity, (Class<?>) MainActivity.class);
                intent.putExtra("KEY_SPLASH_SCREEN_LOADED", splashScreenActivity.splashLoaded);
                splashScreenActivity.startActivity(intent);
                splashScreenActivity.finish();
                AppUtils.showProgressDialog(splashScreenActivity, splashScreenActivity.loadingDialog, false, "");
                break;
            case 21:
                WallpaperActivity wallpaperActivity = (WallpaperActivity) target;
                com.bumptech.glide.c_2.R(wallpaperActivity, wallpaperActivity.adContainer, wallpaperActivity.adHelper, new ListenerTask(25, this));
                break;
            case 22:
                DashboardPagerAdapter dashboardPagerAdapter = (DashboardPagerAdapter) target;
                ArrayList items = dashboardPagerAdapter.items;
                items.addAll(items);
                dashboardPagerAdapter.notifyDataSetChanged();
                break;
            case 23:
                ((Dialog) target).dismiss();
                break;
            case 24:
                // Writes any buffered bytes to the sink, then closes the sink and then the socket;
                // an IOException at any step goes to failConnection and does not stop the next
                // step.
                BufferedSink bufferedSink = (BufferedSink) target;
                try {
                    // the sink's methods may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // Only a non-empty buffer is written, and in full, using its current size.
                    if (bufferedSink.sink != null && bufferedSink.buffer.size > 0L) {
                        bufferedSink.sink.write(bufferedSink.buffer, bufferedSink.buffer.size);
                    }
                } catch (IOException writeError) {
                    ((HttpCallManager) bufferedSink.manager).failConnection(writeError);
                }
                bufferedSink.buffer.getClass();
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (bufferedSink.sink != null) {
                        bufferedSink.sink.close();
                    }
                } catch (IOException sinkCloseError) {
                    ((HttpCallManager) bufferedSink.manager).failConnection(sinkCloseError);
                }
                try {
                    // A null socket is skipped, and a failed close is reported like the other
                    // failures.
                    if (bufferedSink.socket != null) {
                        bufferedSink.socket.close();
                        break;
                    }
                } catch (IOException socketCloseError) {
                    ((HttpCallManager) bufferedSink.manager).failConnection(socketCloseError);
                    break;
                }
                break;
            default:
                // Reached for any type outside 0 to 24: it queues the manager's shutdown task on
                // its executor, then, under the lock, raises limit to Integer.MAX_VALUE and calls
                // update().
                HttpCallManager callManager = (HttpCallManager) target;
                callManager.getClass();
                callManager.executor.execute(callManager.shutdownTask);
                synchronized (callManager.lock) {
                    callManager.limit = Integer.MAX_VALUE;
                    callManager.update();
                }
                ((HttpCallManager) target).getClass();
                break;
        }
    }

    /**
     * Shortcut constructor for the app set ID expiry check, fixed to type 1.
     */
    public TaskRunnable(AppSetIdStore velvoTorStore) {
        this.type = 1;
        this.target = velvoTorStore;
    }
}
