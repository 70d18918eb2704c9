/*
 * Packs many small, unrelated jobs into one Runnable. The constructor sets a kind, and run uses it
 * to pick a branch; the three generic fields carry that branch's inputs, cast to whatever types it
 * needs. The jobs include loading stored ad settings, querying work infos by tag, logging events
 * and saving default event parameters, fetching the app instance id, replaying lifecycle states,
 * dispatching consent actions and registering or dispatching listeners. Some branches chain: kind
 * 2 posts a new kind 1 task to a handler, and kind 5 goes through resolveWorkInfos and then
 * queryWorkInfosByTag. All four fields are final, so an instance runs the same job each time it is
 * run.
 */
package app.task;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.widget.j4_2;

import adcore.AdServices;
import adsettings.AdLog;
import adsettings.AppListAdapter;
import adsettings.WebViewUtils;
import adtasks.ActionCall;
import adtasks.SignalCollector;
import adview.AdHolder;

import androidx.collection.SimpleArrayMap;
import app.measurement.AnalyticsCore;
import app.measurement.AnalyticsLogger;
import app.measurement.AppMetadata;
import app.measurement.AppTrackingFlags;
import app.measurement.ConditionalProperty;
import app.measurement.ConfigStore;
import app.measurement.ConsentType;
import app.measurement.Event;
import app.measurement.EventConverter;
import app.measurement.EventParams;
import app.measurement.EventProcessor;
import app.measurement.EventService;
import app.measurement.EventStorage;
import app.measurement.EventUtils;
import app.measurement.IdentityState;
import app.measurement.JobCallback;
import app.measurement.LogChannel;
import app.measurement.MeasurementService;
import app.measurement.NameHolder;
import app.measurement.ReferrerClient;
import app.measurement.ReferrerRequest;
import app.measurement.Scheduler;
import app.measurement.ServiceConnector;
import app.measurement.UserProperty;

import base.Support;

import callback.ResultCallback;


import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.or;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.yj;
import com.google.android.gms.internal.ads.z9_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.l2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;

import common.ListenerBase;

import consent.ActionHandler;
import consent.AdCallback;
import consent.AdFormBuilder;
import consent.AdFormHolder;
import consent.AdLoader;
import consent.AdThreadGuard;
import consent.FormContext;
import consent.FormTask;
import consent.IntCodes;
import consent.Lazy;
import consent.NameMap;

import consentinfo.ConsentParams;

import consentstatus.ConsentStatus;

import consentupdate.UpdateTask;

import data.WorkData;

import db.Database;
import db.SqlQuery;

import eval.EditState;

import future.AdItemClickListener;

import holder.ObjectHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import job.JobHandler;

import lifecycle.LifecycleFragment;
import lifecycle.SupportLifecycleFragment;

import listener.UpdateListener;

import names.EventNames;

import org.json.JSONException;
import org.json.JSONObject;

import pending.ResultFuture;

import query.QueryInfoLoader;

import request.RequestParams;

import rpc.QueuedTask;
import rpc.RequestHandle;
import rpc.SerialExecutor;
import rpc.StateSource;
import rpc.ThreadState;

import state.ConnectivityWatcher;

import tasks.TaggedRunnable;

import transport.CallState;
import transport.ChannelState;
import transport.ListenerEntry;
import transport.StreamState;

import widget.ViewTarget;

import work.RuntimeExtras;
import work.WorkId;
import work.WorkInfoDao;
import work.WorkInfoRow;
import work.WorkSpec;

import workimpl.ExecutionListener;
import workimpl.StartToken;
import workimpl.WorkContext;

/**
 * Runnable that performs one of several small jobs, chosen by {@link #kind}.
 */
public final class ServiceTask implements Runnable {

    /**
     * Selects the branch in run. Kinds 0 to 27 each have their own case, and any other value
     * reaches the default branch, which registers or runs a channel-state callback.
     */
    public final int kind;
    /**
     * The meaning of target, payload and extra depends on kind. For example, kind 1 uses target as
     * the callback and payload as the delivered value, and kind 7 uses target as the settings
     * object and payload as the context.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    /** Loads the "admob" shared preferences into the given settings. */
    public ServiceTask(AppListAdapter adapter, Context context) {
        // Kind 7 makes run read every stored setting from the preferences named in extra into the
        // adapter.
        this.kind = 7;
        this.target = adapter;
        this.payload = context;
        this.extra = "admob";
    }

    /**
     * Synchronizes on the AtomicReference in target, which also holds the result. The notify in
     * finally wakes a thread waiting on that reference, whether the lookup succeeded, failed or
     * was skipped. The reference is cleared when consent is denied. It is left unchanged when the
     * service is missing or the remote call throws.
     */
    private void loadAppInstanceId() {
        synchronized ((AtomicReference) target) {
            try {
                AppTrackingFlags flags = ((AnalyticsCore) ((ServiceConnector) extra).core).trackingFlags;
                AnalyticsCore.ensureInitialized(flags);
                // Both the lookup and the cleanup depend on the analytics-storage consent. When it
                // is denied, the in-memory id, the stored preference and the shared reference are
                // all set to null.
                if (flags.consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    ServiceConnector connector = (ServiceConnector) extra;
                    MeasurementService service = connector.service;
                    if (service == null) {
                        AnalyticsLogger logger = ((AnalyticsCore) connector.core).logger;
                        AnalyticsCore.ensureActive(logger);
                        logger.error.log("Failed to get app instance id");
                    } else {
                        Support.checkNotNull((AppMetadata) payload);
                        ((AtomicReference) target).set(service.getAppInstanceId((AppMetadata) payload));
                        // The id is read back from the reference and copied to identity state and
                        // preferences only when the service returned non-null. A null result still
                        // counts as a service use below.
                        String instanceId = (String) ((AtomicReference) target).get();
                        if (instanceId != null) {
                            IdentityState identity = ((AnalyticsCore) ((ServiceConnector) extra).core).identityState;
                            AnalyticsCore.ensureStateReady(identity);
                            identity.appInstanceId.set(instanceId);
                            AppTrackingFlags storedFlags = ((AnalyticsCore) ((ServiceConnector) extra).core).trackingFlags;
                            AnalyticsCore.ensureInitialized(storedFlags);
                            storedFlags.appInstanceIdPref.put(instanceId);
                        }
                        ((ServiceConnector) extra).recordServiceUse();
                    }
                } else {
                    AnalyticsLogger logger = ((AnalyticsCore) ((ServiceConnector) extra).core).logger;
                    AnalyticsCore.ensureActive(logger);
                    logger.info.log("Analytics storage consent denied; will not get app instance id");

                    IdentityState identity = ((AnalyticsCore) ((ServiceConnector) extra).core).identityState;
                    AnalyticsCore.ensureStateReady(identity);
                    identity.appInstanceId.set(null);

                    AppTrackingFlags storedFlags = ((AnalyticsCore) ((ServiceConnector) extra).core).trackingFlags;
                    AnalyticsCore.ensureInitialized(storedFlags);
                    storedFlags.appInstanceIdPref.put(null);

                    ((AtomicReference) target).set(null);
                }
            } catch (RemoteException e) {
                AnalyticsLogger logger = ((AnalyticsCore) ((ServiceConnector) extra).core).logger;
                AnalyticsCore.ensureActive(logger);
                logger.error.logValue(e, "Failed to get app instance id");
            } finally {
                ((AtomicReference) target).notify();
            }
        }
    }

    /**
     * Does the same lookup as loadAppInstanceId, but hands the result to the receiver in payload
     * instead of a shared reference. The finally block always returns a value. It is null when
     * consent is denied, the service is missing or the remote call throws.
     */
    private void loadAppInstanceIdForCallback() {
        Object metadata = target;
        Object receiver = payload;
        Object connector = extra;
        String instanceId = null;
        try {
            AppTrackingFlags flags = ((AnalyticsCore) ((ServiceConnector) connector).core).trackingFlags;
            AnalyticsCore.ensureInitialized(flags);
            if (!flags.consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                AnalyticsLogger logger = ((AnalyticsCore) ((ServiceConnector) connector).core).logger;
                AnalyticsCore.ensureActive(logger);
                logger.info.log("Analytics storage consent denied; will not get app instance id");

                IdentityState identity = ((AnalyticsCore) ((ServiceConnector) connector).core).identityState;
                AnalyticsCore.ensureStateReady(identity);
                identity.appInstanceId.set(null);

                AppTrackingFlags storedFlags = ((AnalyticsCore) ((ServiceConnector) connector).core).trackingFlags;
                AnalyticsCore.ensureInitialized(storedFlags);
                storedFlags.appInstanceIdPref.put(null);
            } else {
                ServiceConnector serviceConnector = (ServiceConnector) connector;
                MeasurementService service = serviceConnector.service;
                if (service == null) {
                    AnalyticsLogger logger = ((AnalyticsCore) serviceConnector.core).logger;
                    AnalyticsCore.ensureActive(logger);
                    logger.error.log("Failed to get app instance id");
                } else {
                    Support.checkNotNull((AppMetadata) metadata);
                    instanceId = service.getAppInstanceId((AppMetadata) metadata);
                    if (instanceId != null) {
                        IdentityState identity = ((AnalyticsCore) ((ServiceConnector) connector).core).identityState;
                        AnalyticsCore.ensureStateReady(identity);
                        identity.appInstanceId.set(instanceId);

                        AppTrackingFlags storedFlags = ((AnalyticsCore) ((ServiceConnector) connector).core).trackingFlags;
                        AnalyticsCore.ensureInitialized(storedFlags);
                        storedFlags.appInstanceIdPref.put(instanceId);
                    }
                    ((ServiceConnector) connector).recordServiceUse();
                }
            }
        } catch (RemoteException e) {
            AnalyticsLogger logger = ((AnalyticsCore) ((ServiceConnector) connector).core).logger;
            AnalyticsCore.ensureActive(logger);
            logger.error.logValue(e, "Failed to get app instance id");
        } finally {
            EventUtils utils = ((AnalyticsCore) ((ServiceConnector) connector).core).utils;
            AnalyticsCore.ensureInitialized(utils);
            utils.returnString(instanceId, (k0_2) receiver);
        }
    }

    /** Completes the future in {@link #target} with the work infos for the tag, or with the error. */
    public final void resolveWorkInfos() {
        // The future is created by the kind 5 constructor, so each task completes its own future
        // exactly once.
        Object future = target;
        try {
            List list = queryWorkInfosByTag();
            ((AdItemClickListener) future).complete(list);
        } catch (Throwable e) {
            ((AdItemClickListener) future).fail(e);
        }
    }

    /**
     * Runs inside a database transaction and must not be called on the main thread, as enforced by
     * assertNotMainThread. The cursor is read twice. The first pass gathers the distinct ids so
     * that tags and progress can be loaded in bulk. The second pass builds one row per workspec.
     * The rows are then passed through WorkSpec.infoMapper.
     */
    public final List queryWorkInfosByTag() {
        WorkInfoDao dao = ((WorkContext) payload).database.workInfoDao();
        String tag = (String) extra;
        dao.getClass();
        SqlQuery query = SqlQuery.acquire("SELECT id, state, output, run_attempt_count, generation FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)",
                1);
        // A null tag is bound as SQL NULL. Under standard SQL, tag=NULL is never true, so the
        // query then matches no rows.
        if (tag == null) {
            query.bindNull(1);
        } else {
            query.bindString(tag, 1);
        }
        Object databaseObject = dao.database;
        Database database = (Database) databaseObject;
        database.assertNotMainThread();
        database.beginTransaction();
        ArrayList list;
        try {
            Cursor cursor = ((Database) databaseObject).query(query, true);
            try {
                // Both maps are keyed by the workspec id in column 0. Each starts with an empty
                // list per id, which loadTags and loadProgress then fill.
                SimpleArrayMap tags = new SimpleArrayMap();
                SimpleArrayMap progress = new SimpleArrayMap();
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    if ((ArrayList) tags.getOrDefault(id, null) == null) {
                        tags.put(id, new ArrayList<>());
                    }
                    String progressId = cursor.getString(0);
                    if ((ArrayList) progress.getOrDefault(progressId, null) == null) {
                        progress.put(progressId, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row, so the next moveToNext starts again at row one
                // for the second pass.
                cursor.moveToPosition(-1);
                dao.loadTags(tags);
                dao.loadProgress(progress);
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.isNull(0) ? null : cursor.getString(0);
                    int state = IntCodes.toState(cursor.getInt(1));
                    WorkData output = WorkData.fromBytes(cursor.isNull(2) ? null : cursor.getBlob(2));
                    int runAttemptCount = cursor.getInt(3);
                    int generation = cursor.getInt(4);
                    ArrayList tagList = (ArrayList) tags.getOrDefault(cursor.getString(0), null);
                    // An id missing from a map still gets an empty list, so each WorkInfoRow has
                    // non-null tag and progress lists.
                    if (tagList == null) {
                        tagList = new ArrayList<>();
                    }
                    ArrayList progressList = (ArrayList) progress.getOrDefault(cursor.getString(0), null);
                    if (progressList == null) {
                        progressList = new ArrayList<>();
                    }
                    list.add(new WorkInfoRow(id, state, output, runAttemptCount, generation, tagList, progressList));
                }
                ((Database) databaseObject).setTransactionSuccessful();
            } finally {
                // The cursor is closed and the query released before the transaction ends, because
                // this finally is nested inside the outer one.
                cursor.close();
                query.release();
            }
        } finally {
            database.endTransaction();
        }
        return (List) WorkSpec.infoMapper.apply(list);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ObjectHolder holder = (ObjectHolder) target;
                Typeface typeface = (Typeface) payload;
                Support support = (Support) holder.value;
                // Does nothing when the holder has no value yet.
                if (support != null) {
                    support.setTypeface(typeface);
                }
                break;
            }
            case 1: {
                ResultCallback callback = (ResultCallback) target;
                ((ResultDelivery) callback).deliver(payload);
                break;
            }
            case 2: {
                // Runs the callable and posts its result (null on failure) to the handler.
                Object result = null;
                try {
                    // Any exception from the callable is swallowed, so the callback receives null
                    // both on failure and when the callable itself returns null.
                    result = ((Callable) target).call();
                } catch (Exception ignored) {
                }
                ResultCallback callback = (ResultCallback) payload;
                ((Handler) extra).post(new ServiceTask(this, callback, result, 1));
                break;
            }
            case 3: {
                // If the future throws, success stays true, and the listener is still told that
                // the work executed.
                boolean success = true;
                try {
                    success = (Boolean) ((ResultFuture) extra).get();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                ((ExecutionListener) target).onExecuted((WorkId) payload, success);
                break;
            }
            case 4:
                ((WorkContext) target).processor.startWork((StartToken) payload, (RuntimeExtras) extra);
                break;
            case 5:
                resolveWorkInfos();
                break;
            case 6: {
                AdHolder adHolder = (AdHolder) target;
                String text = (String) payload;
                Map params = (Map) extra;
                yj listener = (uu) adHolder.adListener;
                // With no ad listener attached, the text and parameters are dropped.
                if (listener != null) {
                    listener.b(text, params);
                }
                break;
            }
            case 7: {
                AppListAdapter settings = (AppListAdapter) target;
                Context ctx = (Context) payload;
                settings.getClass();
                SharedPreferences sp = ctx.getSharedPreferences("admob", 0);
                SharedPreferences.Editor edit = sp.edit();
                // Every field is loaded under the settings lock, so readers holding the lock never
                // see a partly loaded state.
                synchronized (settings.lock) {
                    settings.preferences = sp;
                    settings.editor = edit;
                    NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                    // Each read passes the field's current value as the default, so a key missing
                    // from the preferences leaves that field unchanged.
                    settings.useHttps = settings.preferences.getBoolean("use_https", settings.useHttps);
                    settings.contentUrlOptedOut = settings.preferences.getBoolean("content_url_opted_out", settings.contentUrlOptedOut);
                    settings.contentUrlHashes = settings.preferences.getString("content_url_hashes", settings.contentUrlHashes);
                    settings.gadIdless = settings.preferences.getBoolean("gad_idless", settings.gadIdless);
                    settings.contentVerticalOptedOut = settings.preferences.getBoolean("content_vertical_opted_out", settings.contentVerticalOptedOut);
                    settings.contentVerticalHashes = settings.preferences.getString("content_vertical_hashes", settings.contentVerticalHashes);
                    settings.versionCode = settings.preferences.getInt("version_code", settings.versionCode);
                    String appSettingsJson = settings.preferences.getString("app_settings_json", settings.appSettings.e);
                    long appSettingsLastUpdate = settings.preferences.getLong("app_settings_last_update_ms", settings.appSettings.f);
                    // The app settings object is rebuilt from the stored JSON string and the
                    // last-update time, each falling back to the current object's values.
                    settings.appSettings = new or(appSettingsJson, appSettingsLastUpdate);
                    settings.appLastBackgroundTimeMs = settings.preferences.getLong("app_last_background_time_ms", settings.appLastBackgroundTimeMs);
                    settings.requestInSessionCount = settings.preferences.getInt("request_in_session_count", settings.requestInSessionCount);
                    settings.firstAdRequestTimeMs = settings.preferences.getLong("first_ad_req_time_ms", settings.firstAdRequestTimeMs);
                    settings.neverPoolSlots = settings.preferences.getStringSet("never_pool_slots", settings.neverPoolSlots);
                    settings.displayCutout = settings.preferences.getString("display_cutout", settings.displayCutout);
                    settings.appMeasurementNpa = settings.preferences.getInt("app_measurement_npa", settings.appMeasurementNpa);
                    settings.sdAppMeasureNpa = settings.preferences.getInt("sd_app_measure_npa", settings.sdAppMeasureNpa);
                    settings.sdAppMeasureNpaTs = settings.preferences.getLong("sd_app_measure_npa_ts", settings.sdAppMeasureNpaTs);
                    settings.inspectorInfo = settings.preferences.getString("inspector_info", settings.inspectorInfo);
                    settings.linkedDevice = settings.preferences.getBoolean("linked_device", settings.linkedDevice);
                    settings.linkedAdUnit = settings.preferences.getString("linked_ad_unit", settings.linkedAdUnit);
                    settings.gdprApplies = settings.preferences.getString("IABTCF_gdprApplies", settings.gdprApplies);
                    settings.purposeConsents = settings.preferences.getString("IABTCF_PurposeConsents", settings.purposeConsents);
                    settings.tcString = settings.preferences.getString("IABTCF_TCString", settings.tcString);
                    settings.hasConsentForCookies = settings.preferences.getInt("gad_has_consent_for_cookies", settings.hasConsentForCookies);
                    // If the stored JSON does not parse, the error is logged and
                    // nativeAdvancedSettings keeps its previous value. A missing key parses as an
                    // empty object.
                    try {
                        settings.nativeAdvancedSettings = new JSONObject(settings.preferences.getString("native_advanced_settings", "{}"));
                    } catch (JSONException e) {
                        AdLog.logError("Could not convert native advanced settings to json object", e);
                    }
                    // Runs last, after every field has been loaded, and still under the lock.
                    settings.onSettingsLoaded();
                }
                break;
            }
            case 8: {
                SignalCollector collector = (SignalCollector) target;
                Bundle extras = (Bundle) payload;
                l3_2 callback = (l3_2) extra;
                collector.getClass();

                WebViewUtils webViewUtils = AdServices.instance.webViewUtils;
                Context context = collector.context;

                CookieManager cookieManager = webViewUtils.getCookieManager();
                boolean allow3pCookies;

                // Without a cookie manager, third-party cookies are reported as not accepted.
                if (cookieManager != null) {
                    allow3pCookies = cookieManager.acceptThirdPartyCookies(collector.webView);
                } else {
                    allow3pCookies = false;
                }

                // The flag is written into the caller's bundle before the bundle is wrapped in
                // request parameters and passed with the callback to QueryInfoLoader.generate.
                extras.putBoolean("accept_3p_cookie", allow3pCookies);

                ObjectHolder holder = new ObjectHolder(24);
                holder.putBundle(extras);

                QueryInfoLoader.generate(context, new RequestParams(holder), callback);
                break;
            }
            case 9: {
                // Replays the lifecycle states the fragment has already reached.
                LifecycleFragment fragment = (LifecycleFragment) extra;
                int state = fragment.state;
                Object callbackObject = target;
                // Each threshold replays one more callback. For example, a fragment at state 3
                // gets onCreate with the saved bundle stored under the key in payload, then
                // onStart, then onResume.
                if (state > 0) {
                    LifecycleCallback callback = (LifecycleCallback) callbackObject;
                    Bundle saved = null;
                    Bundle savedState = fragment.savedState;
                    if (savedState != null) {
                        saved = savedState.getBundle((String) payload);
                    }
                    callback.onCreate(saved);
                }
                if (fragment.state >= 2) {
                    ((LifecycleCallback) callbackObject).onStart();
                }
                if (fragment.state >= 3) {
                    ((LifecycleCallback) callbackObject).onResume();
                }
                if (fragment.state >= 4) {
                    ((LifecycleCallback) callbackObject).onStop();
                }
                if (fragment.state >= 5) {
                    ((LifecycleCallback) callbackObject).getClass();
                }
                break;
            }
            case 10: {
                // Does the same replay as case 9 for the support-library fragment. State 1 gives
                // only onCreate, and states 2 and above add callbacks in order.
                SupportLifecycleFragment fragment = (SupportLifecycleFragment) extra;
                int state = fragment.state;
                Object callbackObject = target;
                if (state > 0) {
                    LifecycleCallback callback = (LifecycleCallback) callbackObject;
                    Bundle saved = null;
                    Bundle savedState = fragment.savedState;
                    if (savedState != null) {
                        saved = savedState.getBundle((String) payload);
                    }
                    callback.onCreate(saved);
                }
                if (fragment.state >= 2) {
                    ((LifecycleCallback) callbackObject).onStart();
                }
                if (fragment.state >= 3) {
                    ((LifecycleCallback) callbackObject).onResume();
                }
                if (fragment.state >= 4) {
                    ((LifecycleCallback) callbackObject).onStop();
                }
                if (fragment.state >= 5) {
                    ((LifecycleCallback) callbackObject).getClass();
                }
                break;
            }
            case 11: {
                // Offers the action to each handler until one accepts it.
                String action = (String) target;
                // An empty action name, or arguments that do not parse as JSON, ends the case
                // after logging. No handler is called.
                if (TextUtils.isEmpty(action)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    break;
                }
                String args = (String) payload;
                String name = action.toLowerCase();
                JSONObject json;
                if (TextUtils.isEmpty(args)) {
                    json = new JSONObject();
                } else {
                    try {
                        json = new JSONObject(args);
                    } catch (JSONException e) {
                        Log.d("UserMessagingPlatform", "Action[" + name + "]: failed to parse args: " + args);
                        break;
                    }
                }
                ActionHandler[] handlers = (ActionHandler[]) extra;
                Log.d("UserMessagingPlatform", "Action[" + name + "]: " + json.toString());
                // Each handler runs the action on its own executor, and this thread blocks until
                // it finishes. The first handler to return true ends run. A false result, an
                // exception or an interruption moves on to the next handler. If no handler
                // accepts, the case simply ends.
                for (int i = 0; i < handlers.length; i++) {
                    ActionHandler handler = handlers[i];
                    FutureTask task = new FutureTask<>(new ActionCall(handler, name, json, 2));
                    handler.getExecutor().execute(task);
                    Throwable cause;
                    String message;
                    try {
                        if (!(Boolean) task.get()) {
                            continue;
                        }
                        return;
                    } catch (ExecutionException e) {
                        message = androidx.activity.f_2.w("Failed to run Action[", name, "]: ");
                        cause = e.getCause();
                    } catch (InterruptedException e) {
                        cause = e;
                        message = androidx.activity.f_2.w("Thread interrupted for Action[", name, "]: ");
                    }
                    Log.d("UserMessagingPlatform", message, cause);
                }
                break;
            }
            case 12: {
                UpdateTask update = (UpdateTask) target;
                UpdateListener listener = (UpdateListener) payload;
                ConsentParams params = (ConsentParams) extra;
                update.getClass();
                Objects.requireNonNull(listener);
                // The listener is notified through the main handler before any form is loaded, so
                // the form loading below does not delay the notification.
                TaggedRunnable notifier = new TaggedRunnable(3, listener);
                ((Handler) update.mainHandler).post(notifier);
                // A form is loaded and cached only when consent may be required. With missing form
                // resources, only an error is logged.
                if ((ConsentStatus) params.status != ConsentStatus.NOT_REQUIRED) {
                    AdFormBuilder builder = (AdFormBuilder) update.formBuilder;
                    AdFormHolder adForm = (AdFormHolder) builder.formResources.get();
                    if (adForm == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                    } else {
                        AdCallback loadCallback = (AdCallback) builder.callbackProvider.get();
                        loadCallback.formResources = adForm;
                        AdLoader asyncLoader = (AdLoader) ((Lazy) new j4_2((FormContext) loadCallback.context, adForm).C).get();
                        // With cacheOnLoad set, the loaded form is cached. The load itself is
                        // posted to the main thread.
                        asyncLoader.cacheOnLoad = true;
                        AdThreadGuard.mainHandler.post(new FormTask(builder, 0, asyncLoader));
                    }
                }
                break;
            }
            case 13: {
                ReferrerRequest request = (ReferrerRequest) extra;
                ReferrerClient client = request.client;
                b0_2 referrerService = (b0_2) target;
                AnalyticsCore core = client.core;
                Scheduler scheduler = core.scheduler;

                // The referrer request must run on the scheduler's worker thread. The request
                // bundle carries only the package name.
                AnalyticsCore.ensureActive(scheduler);
                scheduler.checkOnWorkerThread();

                Bundle requestBundle = new Bundle();
                requestBundle.putString("package_name", request.packageName);

                try {
                    z9_2 binder = (z_2) referrerService;
                    Parcel data = binder.X();
                    y_2.c(data, requestBundle);
                    Parcel reply = binder.a0(data, 1);
                    Bundle response = (Bundle) y_2.a(reply, Bundle.CREATOR);
                    reply.recycle();

                    // A null response is logged as an error, and any exception from the call is
                    // logged with its message. Neither is rethrown here.
                    if (response == null) {
                        AnalyticsLogger logger = core.logger;
                        AnalyticsCore.ensureActive(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception exception) {
                    AnalyticsLogger logger = core.logger;
                    AnalyticsCore.ensureActive(logger);
                    String message = exception.getMessage();
                    logger.error.logValue(message, "Exception occurred while retrieving the Install Referrer");
                }

                Scheduler scheduler2 = core.scheduler;
                AnalyticsCore.ensureActive(scheduler2);
                scheduler2.checkOnWorkerThread();

                throw new IllegalStateException("Unexpected call on client side");
            }
            case 14: {
                // Stores the default event parameters for an app.
                EventService service = (EventService) target;
                String appId = (String) payload;
                Bundle parameters = (Bundle) extra;
                EventStorage storage = service.processor.storage;

                EventProcessor.ensureInitialized(storage);
                storage.checkThread();
                storage.checkInitialized();

                Object coreObject = storage.core;
                AnalyticsCore core = (AnalyticsCore) coreObject;

                // The app id must be non-empty.
                Support.checkNotEmpty(appId);
                Support.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                EventParams paramBundle;

                // The caller's bundle is copied, so removing entries does not change it. Null
                // keys, and values that normalize to null, are logged and removed. Other values
                // are replaced with their normalized form.
                if (parameters != null && !parameters.isEmpty()) {
                    Bundle bundle = new Bundle(parameters);
                    Iterator<String> iterator = bundle.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (key == null) {
                            AnalyticsLogger logger = core.logger;
                            AnalyticsCore.ensureActive(logger);
                            logger.error.log("Param name can't be null");
                        } else {
                            EventUtils utils = core.utils;
                            AnalyticsCore.ensureInitialized(utils);
                            Object value = utils.normalizeValue(bundle.get(key), key);

                            if (value != null) {
                                EventUtils valueUtils = core.utils;
                                AnalyticsCore.ensureInitialized(valueUtils);
                                valueUtils.putValue(bundle, key, value);
                                // Skips the removal at the end of the loop body, so only rejected
                                // entries are removed.
                                continue;
                            }
                            AnalyticsLogger logger = core.logger;
                            AnalyticsCore.ensureActive(logger);
                            String name = core.nameFormatter.formatParam(key);
                            logger.warn.logValue(name, "Param value can't be null");
                        }
                        iterator.remove();
                    }
                    paramBundle = new EventParams(bundle);
                } else {
                    // Null or empty parameters still produce a record. It holds no parameters, and
                    // it is saved like any other.
                    paramBundle = new EventParams(new Bundle());
                }

                EventConverter converter = storage.owner.converter;
                EventProcessor.ensureInitialized(converter);
                g2_2 builder = h2_2.u();
                builder.f();
                h2_2.G(0L, (h2_2) builder.z);

                // Each remaining parameter becomes one record in the serialized bytes. Every value
                // here is non-null because of the filtering above.
                for (String key : paramBundle.bundle.keySet()) {
                    k2_2 record = l2.u();
                    record.h(key);
                    Object value = paramBundle.bundle.get(key);
                    Support.checkNotNull(value);
                    converter.setParamValue(record, value);
                    builder.i(record);
                }

                byte[] bytes = ((h2_2) builder.d()).c();
                AnalyticsLogger logger = core.logger;
                AnalyticsCore.ensureActive(logger);
                String formattedAppId = core.nameFormatter.formatAppId(appId);
                Integer size = bytes.length;
                logger.verbose.logValues(formattedAppId, size, "Saving default event parameters, appId, data size");

                ContentValues values = new ContentValues();
                values.put("app_id", appId);
                values.put("parameters", bytes);

                try {
                    // Conflict algorithm 5 is CONFLICT_REPLACE, so a row that clashes on a unique
                    // constraint is replaced instead of rejected. A return of -1 is logged as an
                    // error, and nothing is thrown.
                    if (storage.getDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                        AnalyticsLogger insertLogger = ((AnalyticsCore) coreObject).logger;
                        AnalyticsCore.ensureActive(insertLogger);
                        insertLogger.error.logValue(AnalyticsLogger.forAppId(appId), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException exception) {
                    AnalyticsLogger errorLogger = core.logger;
                    AnalyticsCore.ensureActive(errorLogger);
                    NameHolder name = AnalyticsLogger.forAppId(appId);
                    errorLogger.error.logValues(name, exception, "Error storing default event parameters. appId");
                }
                break;
            }
            case 15: {
                EventService service = (EventService) extra;
                service.processor.prepare();
                ConditionalProperty property = (ConditionalProperty) target;
                Object value = property.userProperty.getValue();
                Object metadata = payload;
                // A property with a null value is cleared. Any other value is set.
                if (value == null) {
                    service.processor.clearConditionalProperty(property, (AppMetadata) metadata);
                } else {
                    service.processor.setConditionalProperty(property, (AppMetadata) metadata);
                }
                break;
            }
            case 16: {
                // Logs an event, passing it through the app's EES evaluator when one is configured.
                EventService service = (EventService) extra;
                Event event = (Event) target;
                service.getClass();
                // A "_cmp" event whose "_cis" parameter is "referrer broadcast" or "referrer API"
                // is renamed to "_cmpx". Its params, origin and timestamp are kept.
                if ("_cmp".equals(event.name)) {
                    EventParams params = event.params;
                    if (params != null && params.bundle.size() != 0) {
                        String source = params.bundle.getString("_cis");
                        if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                            AnalyticsLogger logger = service.processor.logger();
                            String description = event.toString();
                            logger.debug.logValue(description, "Event has been filtered ");
                            event = new Event("_cmpx", event.params, event.origin, event.timestamp);
                        }
                    }
                }
                String eventName = event.name;
                AppMetadata metadata = (AppMetadata) payload;
                EventProcessor processor = service.processor;
                ConfigStore configStore = processor.configStore;
                EventConverter converter = processor.converter;
                EventProcessor.ensureInitialized(configStore);
                if (configStore.hasEesConfig(metadata.packageName)) {
                    LogChannel channel = processor.logger().verbose;
                    String packageName = metadata.packageName;
                    channel.logValue(packageName, "EES config found for");
                    ConfigStore evaluatorStore = processor.configStore;
                    EventProcessor.ensureInitialized(evaluatorStore);
                    f0_2 evaluator = null;
                    // An empty package name never finds an evaluator. When no evaluator is loaded,
                    // the event is processed unchanged at the end of the case.
                    if (!TextUtils.isEmpty(packageName)) {
                        evaluator = (f0_2) evaluatorStore.evaluators.get(packageName);
                    }
                    if (evaluator != null) {
                        EditState edit = null;
                        boolean applied = false;
                        try {
                            edit = evaluator.c;
                            EventProcessor.ensureInitialized(converter);
                            HashMap map = EventConverter.toMap(event.params.copyBundle(), true);
                            // The evaluator receives the mapped name when NameMap has one for the
                            // event, and the original name otherwise.
                            String mapped = NameMap.mapName(eventName, EventNames.fromList, EventNames.toList);
                            String name = mapped == null ? eventName : mapped;
                            applied = evaluator.b(new b_2(name, event.timestamp, map));
                        } catch (v0_2 e) {
                            processor.logger().error.logValues(metadata.gmpAppId, eventName, "EES error. appId, eventName");
                        }
                        // When evaluation errors or returns false, the original event is processed
                        // unchanged and the case returns.
                        if (!applied) {
                            processor.logger().verbose.logValue(eventName, "EES was not applied to event");
                            EventProcessor eventProcessor = service.processor;
                            eventProcessor.prepare();
                            eventProcessor.processEvent(event, metadata);
                            return;
                        }
                        EditState state = evaluator.c;
                        // The event is rebuilt only when the evaluator's current state differs
                        // from its original. Then any events created during evaluation are
                        // processed after it, in list order, with the same metadata.
                        if (!((b_2) state.current).equals((b_2) state.original)) {
                            processor.logger().verbose.logValue(eventName, "EES edited event");
                            EventProcessor.ensureInitialized(converter);
                            event = EventConverter.toEvent((b_2) edit.current);
                        }
                        EventProcessor eventProcessor = service.processor;
                        eventProcessor.prepare();
                        eventProcessor.processEvent(event, metadata);
                        if (!((List) evaluator.c.created).isEmpty()) {
                            for (b_2 created : (List<b_2>) edit.created) {
                                AnalyticsLogger logger = processor.logger();
                                String createdName = created.a;
                                logger.verbose.logValue(createdName, "EES logging created event");
                                EventProcessor.ensureInitialized(converter);
                                Event createdEvent = EventConverter.toEvent(created);
                                EventProcessor createdProcessor = service.processor;
                                createdProcessor.prepare();
                                createdProcessor.processEvent(createdEvent, metadata);
                            }
                        }
                        return;
                    }
                    processor.logger().verbose.logValue(packageName, "EES not loaded for");
                }
                EventProcessor eventProcessor = service.processor;
                eventProcessor.prepare();
                eventProcessor.processEvent(event, metadata);
                break;
            }
            case 17: {
                EventService service = (EventService) extra;
                service.processor.prepare();
                service.processor.processEventForApp((Event) target, (String) payload);
                break;
            }
            case 18: {
                EventService service = (EventService) extra;
                service.processor.prepare();
                UserProperty property = (UserProperty) target;
                Object value = property.getValue();
                Object metadata = payload;
                // As in case 15, a null value clears the user property by name, and any other
                // value sets it.
                if (value == null) {
                    service.processor.clearUserProperty(property.name, (AppMetadata) metadata);
                } else {
                    service.processor.setUserProperty(property, (AppMetadata) metadata);
                }
                break;
            }
            case 19:
                loadAppInstanceId();
                break;
            case 20:
                loadAppInstanceIdForCallback();
                break;
            case 21: {
                Object metadata = target;
                ServiceConnector connector = (ServiceConnector) extra;
                MeasurementService service = connector.service;
                // Without a connected service, the default parameters are logged as failed and not
                // retried here. A remote failure is also only logged.
                if (service == null) {
                    AnalyticsLogger logger = ((AnalyticsCore) connector.core).logger;
                    AnalyticsCore.ensureActive(logger);
                    logger.error.log("Failed to send default event parameters to service");
                } else {
                    try {
                        Support.checkNotNull((AppMetadata) metadata);
                        service.setDefaultEventParameters((Bundle) payload, (AppMetadata) metadata);
                    } catch (RemoteException e) {
                        AnalyticsLogger logger = ((AnalyticsCore) connector.core).logger;
                        AnalyticsCore.ensureActive(logger);
                        logger.error.logValue(e, "Failed to send default event parameters to service");
                    }
                }
                break;
            }
            case 22: {
                JobHandler handler = (JobHandler) target;
                AnalyticsLogger logger = (AnalyticsLogger) payload;
                JobParameters parameters = (JobParameters) extra;
                handler.getClass();
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallback) handler.callback).finishJob(parameters);
                break;
            }
            case 23:
                if ((View) payload != null) {
                    ((ViewTarget) extra).getClass();
                }
                break;
            case 24:
                // Rethrows on the running thread, using the message in target and the cause in
                // payload.
                throw new RuntimeException((String) target, (Throwable) payload);
            case 25:
                ((SerialExecutor) extra).execute((QueuedTask) target);
                break;
            case 26: {
                RequestHandle request = (RequestHandle) payload;
                ((CallState) extra).listener.dispatch((ListenerBase) target, request);
                break;
            }
            case 27: {
                StreamState stream = (StreamState) extra;
                ListenerBase listener = stream.listener;
                ThreadState threadState = (ThreadState) target;
                // Passes the request and the thread state to the listener of the stream.
                listener.handle((RequestHandle) payload, threadState);
                break;
            }
            default: {
                // Runs the callback now unless the channel is still in the given state; then it is queued.
                ChannelState channel = (ChannelState) extra;
                ConnectivityWatcher state = channel.stateWatcher;
                Runnable callback = (Runnable) target;
                Executor executor = channel.executor;
                StateSource source = (StateSource) payload;
                state.getClass();
                // Callback, executor and source must all be non-null. The entry is built before
                // the state check, but it is stored only when the callback is queued.
                ListenerBase.checkNotNull(callback, "callback");
                ListenerBase.checkNotNull(executor, "executor");
                ListenerBase.checkNotNull(source, "source");
                ListenerEntry entry = new ListenerEntry(callback, executor);
                StateSource currentSource = (StateSource) state.current;
                // Sources are compared by reference. Any source other than the current one makes
                // the callback run at once on its executor.
                if (currentSource != source) {
                    executor.execute(callback);
                } else {
                    ArrayList list = (ArrayList) state.listeners;
                    list.add(entry);
                }
                break;
            }
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 25:
                // For kind 25 the description comes from the runnable in payload, followed by a
                // note that it was scheduled in SynchronizationContext. Other kinds use the
                // default Object description.
                return ((Runnable) payload).toString() + "(scheduled in SynchronizationContext)";
            default:
                return super.toString();
        }
    }

    /**
     * Takes extra first and kind last, unlike the field order. Kind 2 relies on this order when it
     * creates its kind 1 follow-up.
     */
    public ServiceTask(Object extra, Object target, Object payload, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes the fields in declaration order. The trailing int only sets this overload apart from
     * the four-argument one and is not stored.
     */
    public ServiceTask(Object target, Object payload, Object extra, int kind, int unused) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /** Looks up the work infos for a tag; the result completes a new future. */
    public ServiceTask(WorkContext context, String tag) {
        this.kind = 5;
        this.payload = context;
        this.extra = tag;
        // A fresh future for each task. resolveWorkInfos completes it with the query result, or
        // fails it with the error.
        this.target = new AdItemClickListener();
    }
}
