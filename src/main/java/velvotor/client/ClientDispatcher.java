/*
 * One class plays many unrelated callback and helper roles, chosen by the int kind and the untyped
 * delegate that each constructor sets. Most methods cast delegate to the one type they need, so an
 * instance only works for the methods that match how it was built; any other call fails with a
 * ClassCastException or a NullPointerException. Roles include a collection-id index, a
 * document-change merger, a stack that balances protobuf ropes, a preferences wrapper that wipes
 * restored state, side-sheet width maths, swipe dismissal, log-level routing, an HTTP callback for
 * an online photo list, ad-container fallbacks, list click handlers and JSON report writing. kind
 * and delegate are the only state, and no method changes either after construction.
 */
package velvotor.client;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import com.google.android.gms.internal.ads.fm0;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.protobuf.ByteString;
import com.google.protobuf.RopeByteString;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.ArticlesListActivity;
import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.DetailArticleActivity;
import com.galnonia.beenlovememory.activities.DetailQuoteImageActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.NotificationListActivity;
import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;
import com.galnonia.beenlovememory.activities.PictureQuotesListActivity;
import com.galnonia.beenlovememory.models.AlarmItem;
import com.galnonia.beenlovememory.models.Article;

import accessibility.AccessibilityAction;

import adapters.ColorClickListener;
import adapters.ItemClickListener;

import app.callbacks.DetailDelayedAction;
import app.callbacks.MainActivityRunnable;
import adlisteners.NativeAdListener;
import app.callbacks.PictureListRefreshTask;
import app.callbacks.QuoteImageRunnable;

import api.ApiKey;
import api.RemoteCall;

import buffers.BufferedSource;

import changes.ChangeType;
import changes.DocumentChange;

import checks.Assert;

import clients.BaseApiClient;
import clients.Client;

import closeables.Closeables;


import encoding.EncoderConfig;
import encoding.JsonEncoder;

import events.PendingEvent;

import factories.ComponentFactory;

import handlers.EventHandler;

import http.Headers;
import http.HttpCallback;
import http.Response;
import http.ResponseBody;
import http.SourceResponseBody;

import httputil.HttpUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import mappers.EventMapper;

import measurement.EventLogger;
import measurement.EventSink;
import measurement.LogAdapter;
import measurement.LogChannel;
import measurement.Logger;
import measurement.MeasurementService;
import measurement.NetworkCallback;
import measurement.UploadHandler;

import model.Document;
import model.DocumentKey;
import model.MutableDocument;
import model.ResourcePath;

import parcels.ParcelWriter;

import reports.Report;

import requests.Request;
import requests.RequestFactory;

import results.ResultListener;

import scopes.Scope;

import suppliers.Checks;
import suppliers.Config;
import suppliers.ConfigDefaults;
import suppliers.ConfigSupplier;
import suppliers.Supplier;

import swipe.DismissListener;

import tasks.TaskSource;

import utils.AdStateListener;
import utils.Utils;

import viewcompat.ViewState;

public final class ClientDispatcher implements RemoteCall, ResultListener, Supplier, NetworkCallback, EventSink, AccessibilityAction, ComponentFactory, RequestFactory, EventMapper, ItemClickListener, AdStateListener, ColorClickListener, EventHandler, HttpCallback {

    /**
     * Role tag fixed at construction; onBooleanResult switches on 22, 24 and 26 and onItemClick on
     * 21, and each sends every other value to its default branch.
     */
    public int kind;

    /**
     * Role object whose runtime type decides which methods can be called: HashMap, TreeMap,
     * ArrayDeque, SharedPreferences, a behavior, an activity, a logger, an encoder config, and so
     * on.
     */
    public Object delegate;

    public ClientDispatcher() {
        // Kind 17 leaves delegate null, so this instance is only usable by methods that never read
        // it, such as createSnapshot and createRequest.
        this(17);
    }

    /**
     * Picks the container from the kind: 16 gives the HashMap that addToCollection needs, 20 the
     * ArrayDeque for pushRope, 17 nothing, and any other value, for example 5, a TreeMap for
     * mergeChange.
     */
    public ClientDispatcher(int i) {
        kind = i;
        switch (kind) {
            case 16:
                delegate = new HashMap();
                return;
            case 17:
                return;
            case 20:
                delegate = new ArrayDeque();
                return;
            default:
                delegate = new TreeMap();
        }
    }

    public ClientDispatcher(int kind, Object delegate) {
        // Stored as given with no type check; the first method call that casts delegate reveals a
        // mismatch.
        this.kind = kind;
        this.delegate = delegate;
    }

    public ClientDispatcher(SideSheetBehavior sideSheetBehavior) {
        // Kind 10; getSheetWidth and getInsetWidth read private int fields of this behavior by
        // name.
        kind = 10;
        delegate = sideSheetBehavior;
    }

    public ClientDispatcher(SwipeDismissBehavior swipeDismissBehavior) {
        kind = 11;
        // getClass() here throws a NullPointerException early when the behavior is null.
        swipeDismissBehavior.getClass();
        // The clamp keeps the swipe fraction inside 0 to 1; 0.1 is already inside, so it passes
        // through unchanged, as does 0.6 below.
        float clamp = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.setStartAlphaSwipeDistance(clamp);
        float clamp2 = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(clamp2);
        // Direction 0 is read back in dismissView, where it slides the view left in right-to-left
        // layouts and right in left-to-right ones.
        swipeDismissBehavior.setSwipeDirection(0);
    }

    public ClientDispatcher(Context context) {
        kind = 18;

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        delegate = sharedPreferences;
        // Must run after delegate is assigned, because the marker check reads and may clear these
        // preferences.
        ensureNoBackupMarker(context);
    }

    public ClientDispatcher(ConstructorTag tag) {
        // Kind 20 gives an empty ArrayDeque, ready for pushRope.
        this(20);
    }

    /**
     * Indexes collection ids to the set of parent paths they appear under, and returns true only
     * when this parent was not recorded yet. Example: "rooms/r1/messages" has 3 segments, so it
     * passes the odd-length check; the id is "messages" and "rooms/r1" is added to its set. Needs
     * a kind-16 instance.
     */
    public final boolean addToCollection(ResourcePath collectionPath) {
        Assert.hardAssert(collectionPath.length() % 2 == 1, "Expected a collection path.");
        String collectionId = collectionPath.lastSegment();
        ResourcePath parentPath = (ResourcePath) collectionPath.popLast();

        // The set is created lazily on the first path with this id, so every stored id maps to a
        // non-empty set.
        HashSet hashSet = (HashSet) ((HashMap) this.delegate).get(collectionId);
        if (hashSet == null) {
            hashSet = new HashSet();
            ((HashMap) delegate).put(collectionId, hashSet);
        }
        return hashSet.add(parentPath);
    }

    /**
     * Synchronized on this, the same lock ensureNoBackupMarker holds while it reads the map;
     * commit() writes synchronously before returning.
     */
    public final synchronized void clearPrefs() {
        SharedPreferences sharedPreferences = (SharedPreferences) delegate;
        sharedPreferences.edit().clear().commit();
    }

    /**
     * Each call wraps the shared default config in a new ConfigSupplier, after passing it through
     * checkNotNull; delegate is not used.
     */
    @Override
    public final Object createSnapshot() {
        Config config = ConfigDefaults.defaultConfig;
        Checks.checkNotNull(config);
        return new ConfigSupplier(config);
    }

    /**
     * The request gets this dispatcher, the key, the string and a fixed 0 as its last argument.
     */
    @Override
    public final Request createRequest(ApiKey apiKey, String str) {
        return new Request(this, apiKey, str, 0);
    }

    /**
     * Walks the pending events and, for an event whose handled flag is false, passes a copy to the
     * delegate with the flag set to true and key, value, extra and source kept. It returns null
     * only when the map is empty or every event is already handled.
     */
    @Override
    public final Object dispatchUnsent(Scope scope, Object events, Object unused) {
        Map map = (Map) events;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            PendingEvent pendingEvent = (PendingEvent) entry.getValue();
            if (!pendingEvent.handled) {
                com.bumptech.glide.c_2 c_2 = (com.bumptech.glide.c_2) delegate;
                PendingEvent handledEvent = new PendingEvent(pendingEvent.key, pendingEvent.value, pendingEvent.extra, true, pendingEvent.source);
                c_2.P(handledEvent);
                throw null;
            }
        }
        return null;
    }

    /**
     * The no-backup directory is left out of device backups, so restored preferences arrive
     * without this marker file. When the marker is created fresh while the preferences are
     * non-empty, the state came from a restore and is cleared. An existing marker returns at once,
     * and if createNewFile returns false nothing is cleared.
     */
    public final void ensureNoBackupMarker(Context context) {
        File file = ContextCompat.getNoBackupFilesDir(context);
        File file2 = new File(file, "com.google.android.gms.appid-no-backup");

        try {
            if (file2.exists()) {
                return;
            }
            if (file2.createNewFile()) {
                boolean empty;
                synchronized (this) {
                    // Read under the lock that clearPrefs also holds, so the emptiness check does
                    // not interleave with a clear.
                    empty = ((SharedPreferences) this.delegate).getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clearPrefs();
                }
            }
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so a failure to create the file is only logged when debug
            // logging is on for this tag.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * Space the sheet leaves in its parent: parentWidth minus childWidth minus innerMargin,
     * floored at 0. Example: 1080 - 800 - 16 = 264; a 1200-wide child gives 0 instead of a
     * negative width.
     */
    public final int getInsetWidth() {
        int sheetWidth = getSheetWidth();
        return Math.max(0, sheetWidth - behaviors.BehaviorFields.intField(delegate, "childWidth") - behaviors.BehaviorFields.intField(delegate, "innerMargin"));
    }

    public final int getSheetWidth() {
        // Read by field name from the behavior held in delegate, so renaming that field breaks
        // this lookup.
        return behaviors.BehaviorFields.intField(delegate, "parentWidth");
    }

    @Override
    public final void logEvent(String str, Bundle bundle) {
        // Only a null or empty name is handled: it is logged as an "_err" event with origin "auto"
        // and the current wall-clock time. Any other name throws IllegalStateException.
        if (TextUtils.isEmpty(str)) {
            LogAdapter eventLogger = (LogAdapter) delegate;
            ((MeasurementService) eventLogger.service).clock.getClass();
            eventLogger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        ((EventLogger) delegate).getClass();
        throw new IllegalStateException("Unexpected call on client side");
    }

    /**
     * i is a 1-based level: 1 verbose, 2 error, 3 info, 4 debug, 5 warning, and any other value
     * falls back to info. For the error and warning levels, service wins over internal. Example: i
     * = 5, service false, internal true selects internalWarning. The list holds the format
     * arguments.
     */
    public final void logWithParams(int i, String str, List list, boolean service, boolean internal) {
        LogChannel channel;
        int i2 = i - 1;
        switch (i2) {
            case 0: {
                Logger logger = ((MeasurementService) ((LogAdapter) delegate).service).logger;
                // Each branch checks the logger before reading a channel from it, so an
                // uninitialized logger fails here rather than during the log call.
                MeasurementService.checkInitialized(logger);
                channel = logger.verbose;
                break;
            }
            case 1: {
                MeasurementService measurementService = (MeasurementService) ((LogAdapter) delegate).service;
                if (service) {
                    Logger logger = measurementService.logger;
                    MeasurementService.checkInitialized(logger);
                    channel = logger.serviceError;
                } else if (!internal) {
                    Logger logger = measurementService.logger;
                    MeasurementService.checkInitialized(logger);
                    channel = logger.error;
                } else {
                    Logger logger = measurementService.logger;
                    MeasurementService.checkInitialized(logger);
                    channel = logger.internalError;
                }
                break;
            }
            case 2:
            default: {
                Logger logger = ((MeasurementService) ((LogAdapter) delegate).service).logger;
                MeasurementService.checkInitialized(logger);
                channel = logger.info;
                break;
            }
            case 3: {
                Logger logger = ((MeasurementService) ((LogAdapter) delegate).service).logger;
                MeasurementService.checkInitialized(logger);
                channel = logger.debug;
                break;
            }
            case 4: {
                MeasurementService measurementService = (MeasurementService) ((LogAdapter) delegate).service;
                if (service) {
                    Logger logger = measurementService.logger;
                    MeasurementService.checkInitialized(logger);
                    channel = logger.serviceWarning;
                } else if (!internal) {
                    Logger logger = measurementService.logger;
                    MeasurementService.checkInitialized(logger);
                    channel = logger.warning;
                } else {
                    Logger logger = measurementService.logger;
                    MeasurementService.checkInitialized(logger);
                    channel = logger.internalWarning;
                }
                break;
            }
        }
        // One to three arguments use the matching channel method; an empty list or more than three
        // logs only the message and drops the arguments.
        int size = list.size();
        if (size == 1) {
            channel.logWithArg(list.get(0), str);
            return;
        }
        if (size == 2) {
            channel.logWithTwoArgs(list.get(0), list.get(1), str);
            return;
        }
        if (size != 3) {
            channel.logMessage(str);
        } else {
            // This overload takes the message first, unlike the one- and two-argument calls above.
            channel.logWithThreeArgs(str, list.get(0), list.get(1), list.get(2));
        }
    }

    /**
     * Folds a new change for a document into the earlier one under the same key, so the sorted map
     * keeps one net change per document. ADDED then MODIFIED stays ADDED with the newest document,
     * ADDED then REMOVED drops the entry, and REMOVED then ADDED becomes MODIFIED. Combinations
     * the rules do not cover, such as ADDED after ADDED, go to Assert.fail.
     */
    public final void mergeChange(DocumentChange change) {
        TreeMap treeMap = (TreeMap) this.delegate;
        Document document = change.document;
        DocumentKey key = ((MutableDocument) document).key;
        DocumentChange oldChange = (DocumentChange) treeMap.get(key);
        // The first change seen for a key is stored as is.
        if (oldChange == null) {
            ((TreeMap) this.delegate).put(key, change);
            return;
        }
        ChangeType added = ChangeType.ADDED;
        ChangeType metadata = ChangeType.METADATA;
        ChangeType oldType = oldChange.type;
        ChangeType newType = change.type;
        boolean isAdded = newType == added;
        // When the old change is only METADATA and the new one is not ADDED, the new change
        // replaces it outright.
        if (isAdded || oldType != metadata) {
            ChangeType removed = ChangeType.REMOVED;
            if (newType == metadata && oldType != removed) {
                // A metadata update after an add or modify keeps the earlier type and takes the
                // newer document.
                change = new DocumentChange(oldType, document);
            } else {
                ChangeType modified = ChangeType.MODIFIED;
                if (newType == modified && oldType == modified) {
                    change = new DocumentChange(modified, document);
                } else if (newType == modified && oldType == added) {
                    change = new DocumentChange(added, document);
                } else if (newType == removed && oldType == added) {
                    ((TreeMap) this.delegate).remove(key);
                    return;
                } else if (newType == removed && oldType == modified) {
                    // A removal after a modify reports the document as it was in the earlier
                    // change, not the removed one.
                    change = new DocumentChange(removed, oldChange.document);
                } else if (newType != added || oldType != removed) {
                    Assert.fail("Unsupported combination of changes %s after %s", newType, oldType);
                    throw null;
                } else {
                    change = new DocumentChange(modified, document);
                }
            }
        }
        ((TreeMap) this.delegate).put(key, change);
    }

    /**
     * On a network failure, updateEmptyState(false) is called and the exception is logged; no
     * photos are parsed.
     */
    @Override
    public final void onError(IOException iOException) {
        OnlinePhotosListActivity onlinePhotosListActivity = (OnlinePhotosListActivity) this.delegate;
        onlinePhotosListActivity.getString(R.string.online_max_limit_exceeded_images_msg);
        int i = OnlinePhotosListActivity.NO_ACTION;
        onlinePhotosListActivity.updateEmptyState(false);
        Utils.logException(iOException);
    }

    /**
     * The body is read and parsed even when the status is not 2xx, after onRequestFailed is called
     * on the loading bar. The remaining quota defaults to 200 when the x-RateLimit-Remaining
     * header is absent. Any exception, including a non-numeric header, takes the same path as
     * onError.
     */
    @Override
    public final void onResponse(Response response) {
        try {
            int code = response.code;
            int remaining = 200;
            boolean successful = 200 <= code && code < 300;
            Headers headers = response.headers;
            if (!successful) {
                Utils.onRequestFailed(((OnlinePhotosListActivity) delegate).loadingBar);
            }
            ResponseBody body = response.body;
            BufferedSource source = ((SourceResponseBody) body).source;
            String bodyString;
            try {
                // The whole body is read into one string, using the charset readBomAsCharset picks
                // from the source and the body's declared charset.
                bodyString = source.readString(HttpUtil.readBomAsCharset(source, body.charset()));
            } catch (Throwable th) {
                // The source is closed with the failure attached before it is rethrown.
                Closeables.closeFinally(source, th);
                throw th;
            }
            // Success path: the source is closed with no pending failure attached.
            Closeables.closeFinally(source, null);
            if (headers.get("x-RateLimit-Remaining") != null) {
                // Integer.parseInt throws NumberFormatException on a non-numeric value, which
                // lands in the catch below.
                remaining = Integer.parseInt(headers.get("x-RateLimit-Remaining"));
            }
            if (headers.get("x-RateLimit-Limit") != null) {
                headers.get("x-RateLimit-Limit");
            }
            // Parsed on the UI thread, as the adapter reads and a search clears the same shared list.
            final int remainingCount = remaining;
            ((OnlinePhotosListActivity) delegate).runOnUiThread(() -> ((OnlinePhotosListActivity) delegate).parsePhotos(bodyString, remainingCount));
        } catch (Exception e) {
            OnlinePhotosListActivity onlinePhotosListActivity = (OnlinePhotosListActivity) delegate;
            onlinePhotosListActivity.getString(R.string.online_max_limit_exceeded_images_msg);
            int i = OnlinePhotosListActivity.NO_ACTION;
            onlinePhotosListActivity.updateEmptyState(false);
            Utils.logException(e);
        }
    }

    @Override
    public final void onResult(fm0 fm0) {
        ((NativeAdListener) delegate).onAdLoaded(fm0);
    }

    /** Pushes a byte string onto the stack, merging smaller trees so the rope stays balanced. */
    public final void pushRope(ByteString byteString) {
        // For a balanced piece, the binary search finds depth d with minLength(d) <= size <
        // minLength(d + 1). A value missing from the table makes binarySearch return -(insertion
        // point) - 1; for a size between indices 3 and 4 that is -5, and -(-5 + 1) - 1 gives 3.
        if (byteString.isBalanced()) {
            int size = byteString.size();
            int binarySearch = Arrays.binarySearch(RopeByteString.minLengthByNumber, size);
            if (binarySearch < 0) {
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            int nextDepthLength = RopeByteString.minLength(binarySearch + 1);
            // Pushing onto a top that is shorter than the next depth's minimum would leave the
            // stack unbalanced, so smaller pieces are merged first.
            if (!((ArrayDeque) delegate).isEmpty() && ((ByteString) ((ArrayDeque) delegate).peek()).size() < nextDepthLength) {
                int depthLength = RopeByteString.minLength(binarySearch);
                ByteString newTree = (ByteString) ((ArrayDeque) delegate).pop();
                while (!((ArrayDeque) delegate).isEmpty() && ((ByteString) ((ArrayDeque) delegate).peek()).size() < depthLength) {
                    ByteString left = (ByteString) ((ArrayDeque) delegate).pop();
                    // Popped pieces go on the left, because earlier pushes come earlier in byte
                    // order.
                    newTree = new RopeByteString(left, newTree);
                }
                RopeByteString rope = new RopeByteString(newTree, byteString);
                while (!((ArrayDeque) delegate).isEmpty()) {

                    int binarySearch2 = Arrays.binarySearch(RopeByteString.minLengthByNumber, rope.totalLength);
                    if (binarySearch2 < 0) {
                        binarySearch2 = (-(binarySearch2 + 1)) - 1;
                    }
                    int minLength = RopeByteString.minLength(binarySearch2 + 1);
                    // Merging stops once the stack top is at least the minimum for the merged
                    // rope's next depth, so deeper entries stay larger than the ones above them.
                    if (((ByteString) ((ArrayDeque) delegate).peek()).size() >= minLength) {
                        break;
                    }
                    ByteString left = (ByteString) ((ArrayDeque) delegate).pop();
                    rope = new RopeByteString(left, rope);
                }
                ((ArrayDeque) this.delegate).push(rope);
                return;
            }
            ((ArrayDeque) delegate).push(byteString);
        } else {
            // Only a RopeByteString can be unbalanced here; any other type is rejected.
            if (!(byteString instanceof RopeByteString)) {
                throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + String.valueOf(byteString.getClass()));
            }
            RopeByteString rope = (RopeByteString) byteString;
            // Left goes before right so the stack receives the bytes in their original order.
            pushRope(rope.left);
            pushRope(rope.right);
        }
    }

    @Override
    public final void reportFailure(String str, int i, Throwable th, byte[] bArr, Map map) {
        UploadHandler uploadHandler = (UploadHandler) delegate;

        // Forwards every argument unchanged to the upload handler.
        uploadHandler.onUploadResult(str, i, th, bArr, map);
    }

    @Override
    public final void sendVelvoTor(Client client, Object obj) {
        try {
            BaseApiClient baseClient = (AppSetClient) client;
            TaskSource taskSource = (TaskSource) obj;
            AppSetServiceProxy serviceProxy = (AppSetServiceProxy) baseClient.getService();
            VelvoTorTask velvoTorTask = new VelvoTorTask(taskSource);
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int code = AppSetCodec.code;
            obtain.writeInt(1);
            ParcelWriter.finishHeader(obtain, ParcelWriter.beginHeader(obtain, 20293));
            obtain.writeStrongBinder(velvoTorTask);
            Parcel obtain2 = Parcel.obtain();
            try {
                serviceProxy.remote.transact(1, obtain, obtain2, 0);
                obtain2.readException();
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked RemoteException included, is rethrown unchanged without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onBooleanResult(boolean result) {
        // Kind selects which activity holds the ad container. Only a false result acts: when the
        // container exists and c_2.C is set, the container is cleared, resized to c_2.D high and
        // handed to c_2.S. A true result does nothing.
        switch (this.kind) {
            case 22:
                if (!result) {
                    DetailActivity detailActivity = ((DetailDelayedAction) delegate).activity;
                    FrameLayout frameLayout = detailActivity.adViewContainer;
                    if (frameLayout != null) {
                        try {
                            if (com.bumptech.glide.c_2.C != null) {
                                frameLayout.removeAllViews();
                                // -2 is WRAP_CONTENT width; rule 12 is ALIGN_PARENT_BOTTOM, which
                                // pins the container to the bottom of a RelativeLayout parent.
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, com.bumptech.glide.c_2.D);
                                layoutParams.addRule(12);
                                frameLayout.setLayoutParams(layoutParams);
                                com.bumptech.glide.c_2.S(detailActivity, frameLayout, detailActivity.analytics);
                            }
                        } catch (Exception e) {
                            Utils.logException(e);
                        }
                    }
                }
                return;

            case 24:
                if (!result) {
                    DetailQuoteImageActivity detailQuoteImageActivity = ((QuoteImageRunnable) delegate).activity;
                    FrameLayout frameLayout2 = detailQuoteImageActivity.adContainer;
                    if (frameLayout2 != null) {
                        try {
                            if (com.bumptech.glide.c_2.C != null) {
                                frameLayout2.removeAllViews();
                                // This activity's container sits in a LinearLayout, so it gets
                                // LinearLayout params with no alignment rule.
                                frameLayout2.setLayoutParams(new LinearLayout.LayoutParams(-2, com.bumptech.glide.c_2.D));
                                com.bumptech.glide.c_2.S(detailQuoteImageActivity, frameLayout2, detailQuoteImageActivity.analytics);
                            }
                        } catch (Exception e) {
                            Utils.logException(e);
                        }
                    }
                }
                return;

            case 26:
                if (!result) {
                    MainActivity mainActivity = ((MainActivityRunnable) delegate).activity;
                    FrameLayout frameLayout3 = mainActivity.adContainer;
                    if (frameLayout3 != null) {
                        try {
                            if (com.bumptech.glide.c_2.C != null) {
                                frameLayout3.removeAllViews();
                                // Same bottom-aligned RelativeLayout params as kind 22.
                                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, com.bumptech.glide.c_2.D);
                                layoutParams2.addRule(12);
                                frameLayout3.setLayoutParams(layoutParams2);
                                com.bumptech.glide.c_2.S(mainActivity, frameLayout3, mainActivity.analytics);
                            }
                        } catch (Exception e) {
                            Utils.logException(e);
                        }
                    }
                }
                return;

            default:
                // Any other kind lands here, so delegate must then be a PictureListRefreshTask.
                if (!result) {
                    PictureQuotesListActivity pictureQuotesListActivity = ((PictureListRefreshTask) delegate).activity;
                    FrameLayout frameLayout4 = pictureQuotesListActivity.adContainer;
                    if (frameLayout4 != null) {
                        try {
                            if (com.bumptech.glide.c_2.C != null) {
                                frameLayout4.removeAllViews();
                                frameLayout4.setLayoutParams(new LinearLayout.LayoutParams(-2, com.bumptech.glide.c_2.D));
                                com.bumptech.glide.c_2.S(pictureQuotesListActivity, frameLayout4, pictureQuotesListActivity.analytics);
                            }
                        } catch (Exception e) {
                            Utils.logException(e);
                        }
                    }
                }
                return;
        }

    }

    @Override
    public final boolean dismissView(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) delegate;
        // Dismisses only views the behavior accepts: the view moves a full width sideways and
        // becomes transparent, then the listener runs. Example: direction 0 in a left-to-right
        // layout gives toLeft false, so the view moves right by its width; direction 2 always
        // moves right.
        if (behavior.canSwipeDismissView(view)) {
            WeakHashMap views = ViewState.views;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            boolean rtl = ViewCompat.getLayoutDirection(view) == 1;
            int direction = behaviors.BehaviorFields.intField(behavior, "swipeDirection");
            // Slide out towards the side that matches the swipe direction and layout direction.
            boolean toLeft = direction == 0 && rtl || direction == 1 && !rtl;
            int width = view.getWidth();
            view.offsetLeftAndRight(toLeft ? -width : width);
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener listener = behavior.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            // true tells the caller the view was dismissed; false leaves it in place.
            return true;
        }
        return false;
    }

    @Override
    public final void onColorSelected(DialogInterface dialogInterface, int i) {
        // Saves the picked color in the activity field and the "KEY_LOVE_HEART_COLOR" preference
        // and tints the heart with MULTIPLY. A failure is only logged, and the dialog is dismissed
        // either way.
        MainActivity mainActivity = (MainActivity) this.delegate;
        boolean launchFlag = MainActivity.showRatingPrompt;
        mainActivity.getClass();
        try {
            mainActivity.heartColor = i;
            mainActivity.prefs.putIntPref("KEY_LOVE_HEART_COLOR", i);
            mainActivity.heartImage.setColorFilter(mainActivity.heartColor, PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
            Utils.logException(e);
        }
        dialogInterface.dismiss();
    }

    @Override
    public final void onItemClick(View view, int i, Object obj) {
        // Kind 21 handles the articles list and every other kind the notification list.
        switch (this.kind) {
            case 21:
                MainActivity.cachedItems.size();
                com.bumptech.glide.c_2.U();
                // The clicked article is swapped for the instance with the same id in the shared
                // cache before the detail screen opens.
                MainActivity.currentArticle = (Article) obj;
                int index = Utils.findIndexById(MainActivity.currentArticle.getId(), MainActivity.cachedItems);
                ArrayList arrayList = MainActivity.cachedItems;
                if (arrayList != null && arrayList.size() > 0 && MainActivity.cachedItems.get(index) != null) {
                    MainActivity.currentArticle = (Article) MainActivity.cachedItems.get(index);
                    ArticlesListActivity articlesListActivity = (ArticlesListActivity) delegate;
                    Utils.onNavigate(articlesListActivity.activity);
                    Intent intent = new Intent(((ArticlesListActivity) delegate).activity, (Class<?>) DetailArticleActivity.class);
                    ((ArticlesListActivity) delegate).startActivity(intent);
                    // The analytics label is the header, or the id as text when the header is
                    // empty.
                    String header = MainActivity.currentArticle.getHeader().isEmpty() ? "" + MainActivity.currentArticle.getId() : MainActivity.currentArticle.getHeader();
                    ArticlesListActivity articlesListActivity2 = (ArticlesListActivity) delegate;
                    FirebaseAnalytics analytics = articlesListActivity2.analytics;
                    String activityName = articlesListActivity2.activityName;
                    String label = "" + header;
                    Utils.logAnalyticsEvent(analytics, activityName, "ARTICLE", label);
                }
                // Once the app has launched more than three times with a non-empty cache, the
                // full-screen article toast flag is stored as true if it is not set yet.
                if (!((ArticlesListActivity) delegate).showFullScreenToast) {
                    ArrayList arrayList2 = MainActivity.cachedItems;
                    if (arrayList2 != null && arrayList2.size() > 0 && MainActivity.appLaunchCount > 3) {
                        ((ArticlesListActivity) delegate).preferences.putBooleanPref("KEY_FULL_SCREEN_ARTICLE_TOAST", true);
                    }
                }
                return;

            default:
                // A null alarm at this position shows the error snackbar instead of acting on the
                // row.
                if (((NotificationListActivity) delegate).alarmList.get(i) != null) {
                    NotificationListActivity notificationListActivity = (NotificationListActivity) delegate;
                    notificationListActivity.selectedAlarm = (AlarmItem) obj;
                    View itemView = notificationListActivity.recyclerView.findViewHolderForAdapterPosition(i).itemView;
                    // The clicked view's id tells the options button apart from a tap anywhere
                    // else on the row.
                    if (view.getId() == R.id.notification_item_Options) {
                        TextView textView = (TextView) itemView.findViewById(R.id.notification_item_Options);
                        ((NotificationListActivity) delegate).showAlarmMoreOptions(textView);
                        NotificationListActivity notificationListActivity2 = (NotificationListActivity) delegate;
                        FirebaseAnalytics firebaseAnalytics = notificationListActivity2.firebaseAnalytics;
                        String screenName = notificationListActivity2.screenName;
                        Utils.logAnalyticsEvent(firebaseAnalytics, screenName, "NOTIFICATION_LIST", "MORE_OPTIONS");
                    } else {
                        NotificationListActivity.editAlarmTime((NotificationListActivity) delegate);
                        NotificationListActivity notificationListActivity3 = (NotificationListActivity) delegate;
                        FirebaseAnalytics firebaseAnalytics = notificationListActivity3.firebaseAnalytics;
                        String screenName = notificationListActivity3.screenName;
                        Utils.logAnalyticsEvent(firebaseAnalytics, screenName, "NOTIFICATION_LIST", "EDIT_ALARM_ROW");
                    }
                    com.bumptech.glide.c_2.U();
                } else {
                    NotificationListActivity notificationListActivity4 = (NotificationListActivity) delegate;
                    Utils.showSnackbar(notificationListActivity4.notificationListLayout, notificationListActivity4.recyclerView, notificationListActivity4.getString(R.string.error_msg), -1);
                }
                return;
        }

    }

    @Override
    public final void onColorClick(View view, int i, String str) {
        // Acts only when a different color is picked. Color.parseColor throws
        // IllegalArgumentException on an unknown color string, which is logged; the text color is
        // then left as it was, but the analytics event is still sent.
        Utils.onUserAction(((DetailActivity) delegate).activity);
        if (((DetailActivity) this.delegate).selectedColorIndex != i) {
            ((DetailActivity) this.delegate).selectedColorIndex = i;
            ((DetailActivity) delegate).getClass();
            try {
                ((DetailActivity) this.delegate).storyTextView.setTextColor(Color.parseColor(((DetailActivity) this.delegate).colorNames[i]));
                // Also stored in a static field on MainActivity, so the chosen color is shared
                // beyond this activity.
                MainActivity.textColor = ((DetailActivity) this.delegate).colorNames[i];
            } catch (Exception e) {
                Utils.logException(e);
            }
            DetailActivity detailActivity = (DetailActivity) delegate;
            Utils.logAnalyticsEvent(detailActivity.analytics, detailActivity.tag, "TEXT_SETTINGS", "TEXT_COLOR");
        }
    }

    public final void writeTo(Report report, BufferedWriter bufferedWriter) throws IOException {
        EncoderConfig config = (EncoderConfig) delegate;
        // A fresh encoder is built on each call from the config's object and value encoders,
        // fallback encoder and null-value policy.
        JsonEncoder encoder = new JsonEncoder(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        encoder.add(report);
        encoder.finish();
        // The writer is flushed but not closed; the caller keeps ownership of it.
        encoder.jsonWriter.flush();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable propagate as is, so callers can write
        // "throw sneakyThrow(t)"; the RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
