/*
 * Bundles many unrelated jobs into one class, and the constructor used picks which job an instance
 * does. Each constructor fills three untyped slots (primary, secondary, tertiary) and usually sets
 * kind, and every method casts those slots to the types its own job stores there. The jobs include
 * a SharedPreferences store for alarms, favourites and typed values, SQLite stores for remote
 * documents and per-user overlays, and readers over a buffered image stream. Others are builders
 * that check required properties, a node in a keyed tree, video callback wiring and lifecycle
 * event dispatch. Calling a method on an instance built for another job fails on the first cast.
 */
package app.memory.util;

import adsclient.VideoCallbacksWrapper;
import adsclient.VideoControllerProxy;

import adslog.AdsLog;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.l0_2;

import app.listeners.ActionCallback;

import auth.UserInfo;

import callbacks.LoadListener;

import collection.PersistentMap;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.ads.n90;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.galnonia.beenlovememory.models.AlarmItem;
import com.galnonia.beenlovememory.models.Picture;
import com.galnonia.beenlovememory.models.QuoteModel;

import common.BlobTask;
import common.ConsentInfo;
import common.DeltaConfig;
import common.QueryFilter;

import compat.BooleanLongPair;

import consent.AdAvailability;
import consent.ComponentProvider;
import consent.ConsentFactory;
import consent.ConsentInfoFactory;
import consent.ConsentLoader;
import consent.ConsentStore;
import consent.StorageActionHandler;
import consent.StorageKey;

import core.CoreQuery;

import db.query.DatabaseTask;

import db.StorageConfig;

import dbpath.WriteRecord;

import defaults.Defaults;

import encoders.BaseEncoder;
import encoders.EncodingException;
import encoders.ObjectEncoder;

import engine.ResourceRef;

import executors.SequentialExecutor;

import firestore.Checks;
import firestore.WriteProto;

import frames.FrameInfo;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import header.HeaderParsers;

import helpers.ViewUtils;

import holders.ActivityHolder;

import http.HttpCallback;
import http.HttpResponse;
import http.RealResponseBody;
import http.ResponseBody;

import imagereader.BitmapHolder;
import imagereader.BufferedImageStream;
import imagereader.ImageStreamReader;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;


import jsonenc.JsonEncoderContext;

import keys.SyncKey;

import levels.Priority;

import local.BackfillScheduler;
import local.CollectionIndex;
import local.DocumentDecodeTask;
import local.DocumentRowHandler;
import local.IndexBackfill;
import local.OverlayStore;
import local.QuoteImageViewHolder;
import local.RemoteDocumentStore;
import local.ThemeViewHolder;
import local.WallpaperHolder;

import model.DocKey;
import model.DocPath;
import model.DocumentMaps;
import model.EntryComparator;
import model.IndexOffset;
import model.PathBase;
import model.StoredDocument;
import model.Version;

import mutation.MutationData;
import mutation.OverlayEntry;

import app.notifications.NotificationHelper;

import options.DecodeOptions;

import ordering.OffsetComparator;

import org.json.JSONArray;
import org.json.JSONObject;

import paths.PathEncoder;

import pool.BitmapCache;
import pool.BytePool;

import query.QueryCounter;

import tb.ResultCallback;

import solver.GoalVariable;

import store.ProtoSerializer;
import store.SqlQuery;

import stream.MarkedInputStream;

import supplier.ValueSupplier;

import support.ExecutorSet;
import support.PathUtil;
import support.RowFilter;
import support.TaskQueue;
import support.TextUtil;
import support.TimerKind;
import support.WorkQueue;

import taskexec.TaskExecutor;

import text.TextBuilders;

import time.Stamp;

import auth.TokenResult;
import tokens.TokenStatus;

import transcode.Transcoder;

import transport.BackendContext;

import tree.SyncAssert;
import tree.TreeNode;

import values.AnimatedValue;

// One class serving several roles; kind selects the role an instance plays.
public class AppPreferences implements TaskExecutor, ImageStreamReader, Transcoder, ValueSupplier, ComponentProvider, StorageActionHandler, RemoteDocumentStore, BackfillScheduler, OverlayStore, LoadListener, DatabaseTask, HttpCallback {
    /**
     * Lazily created by getInstance and reused after that; it always wraps the application
     * context.
     */
    public static AppPreferences instance = null;
    public static AppPreferences altInstance = null;
    /**
     * Slots whose meaning depends on the constructor. For example, the Context constructor puts
     * the Context here, the SharedPreferences in secondary and its Editor in tertiary.
     */
    public Object primary;
    public Object tertiary;
    public Object secondary;
    /**
     * Only clone (kind 17) and toString (kinds 2 and 19) branch on this value. The Context
     * constructor does not set it, so it stays 0 there.
     */
    public int kind;

    /**
     * Kind 18 leaves all three slots null, so only methods that fill their own slots, such as the
     * builder setters, work on this instance.
     */
    public AppPreferences(){
        this(18);
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one instance. Any
     * later call ignores its context argument. Keeping the application context means the singleton
     * does not keep the caller's Activity reachable.
     */
    public static synchronized AppPreferences getInstance(final Context context){
        if(AppPreferences.instance == null){
            AppPreferences.instance = new AppPreferences(context.getApplicationContext());
        }
        return AppPreferences.instance;
    }

    // Decodes the stored value once while it is still Base64-encoded.
    public static void decodeStoredKey(){
        try{
            String encodedKey = AppUtils.encodedValue;
            // A value that is already 16 characters long counts as decoded and is left alone, so
            // calling this again does nothing. Any other length is Base64-decoded and written back
            // as a String using the platform default charset.
            if(encodedKey.length() != 16){
                byte[] encodedBytes = Base64.decode(encodedKey, Base64.DEFAULT);
                AppUtils.encodedValue = new String(encodedBytes);
            }
        }catch(Exception e){
            // Malformed Base64 makes Base64.decode throw, and the value is left unchanged.
            AppUtils.logException(e);
        }
    }

    /**
     * The preferences file is opened in private mode. Secondary is used for reads, and tertiary is
     * the one Editor shared by every put*Pref method.
     */
    public AppPreferences(final Context context){
        primary = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        secondary = sharedPreferences;
        // This editor lives as long as the instance. Each put*Pref call adds one value and commits
        // straight away, so no pending edit is left over between calls.
        tertiary = sharedPreferences.edit();
    }

    /**
     * Reads the whole stored list, appends the item and writes the whole list back as JSON.
     * Nothing stops the same alarm ID from being stored twice.
     */
    public final void addAlarm(final AlarmItem alarmItem){
        alarmItem.getAlarmID();
        try{
            ArrayList<AlarmItem> arrayList = getLocalAlarms();
            // getLocalAlarms returns null when the stored JSON cannot be parsed. A new list is
            // then started and replaces what was stored.
            if(arrayList == null){
                arrayList = new ArrayList<>();
            }
            arrayList.add(alarmItem);
            saveLocalAlarms(arrayList);
        }catch(Exception e){
            AppUtils.logException(e);
        }
    }

    /**
     * Works the same way as addFavourite's alarm counterpart. The picture is marked as a favourite
     * before it is serialized, so the stored copy carries the "1" flag.
     */
    public final void addFavourite(final Picture picture){
        picture.getId();
        try{
            ArrayList<Picture> arrayList = getFavouriteImages();
            if(arrayList == null){
                arrayList = new ArrayList<>();
            }
            // This mutates the caller's Picture object, not only the stored copy.
            picture.setFavourite("1");
            arrayList.add(picture);
            saveFavourites(arrayList);
        }catch(Exception e){
            AppUtils.logException(e);
        }
    }

    /**
     * Used on a kind 8 instance. Primary wraps the stream that the header readers also use.
     */
    @Override
    public final Bitmap decodeBitmap(final BitmapFactory.Options options) throws IOException {
        BufferedImageStream stream = (BufferedImageStream)(((com.bumptech.glide.load.data.m_2)primary).b);
        // The stream is rewound to its mark so decoding starts from the first byte, even after
        // readImageType or readData have read the header.
        stream.reset();
        return BitmapFactory.decodeStream(stream, null, options);
    }

    @Override
    public final ResourceRef transformDrawable(final ResourceRef resource, final DecodeOptions options){
        final Drawable drawable = (Drawable)resource.get();
        if(drawable instanceof BitmapDrawable){
            return ((Transcoder)secondary).transformDrawable(BitmapHolder.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapCache) primary), options);
        }
        if(drawable instanceof GifDrawable){
            return ((Transcoder)tertiary).transformDrawable(resource, options);
        }
        return null;
    }

    @Override
    public final Executor getMainThreadExecutor(){
        return (Executor)tertiary;
    }

    @Override
    public final void loadImageResponse(final HttpResponse response){
        try{
            ResponseBody body = response.body;
            // Only codes from 200 to 299 count as success. For example, 204 decodes the body,
            // while 300 or 304 take the failure branch.
            if(200 <= response.code && 300 > response.code){
                InputStream inputStream = ((RealResponseBody) body).source.inputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inputStream));
                ((BitmapSaveCallback) tertiary).onBitmapSaved(bitmap, NotificationHelper.serveUrl);
                Bundle bundle = new Bundle();
                bundle.putString("IMAGE_LOAD", NotificationHelper.notificationId + "_OK_PASS");
                bundle.putString("SERVE_NAME", AppUtils.extractCode(NotificationHelper.serveUrl) + "_OK_PASS");
                NotificationHelper.logEvent((Context) primary, bundle);
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("IMAGE_LOAD", NotificationHelper.notificationId + "_OK_FAIL_B");
                bundle.putString("SERVE_NAME", AppUtils.extractCode(NotificationHelper.serveUrl) + "_OK_FAIL_B");
                NotificationHelper.logEvent((Context) primary, bundle);
                NotificationHelper.loadHttpImage((Context) primary, (BitmapSaveCallback) tertiary, (String) secondary);
            }
        }catch(Exception e){
            // Any exception while reading or decoding the body is logged and then retried the same
            // way as a bad status, but tagged _OK_FAIL_C.
            AppUtils.logException(e);
            Bundle bundle = new Bundle();
            bundle.putString("IMAGE_LOAD", NotificationHelper.notificationId + "_OK_FAIL_C");
            bundle.putString("SERVE_NAME", AppUtils.extractCode(NotificationHelper.serveUrl) + "_OK_FAIL_C");
            NotificationHelper.logEvent((Context) primary, bundle);
            NotificationHelper.loadHttpImage((Context) primary, (BitmapSaveCallback) tertiary, (String) secondary);
        }
    }

    @Override
    public final void reportLoadFailure(final IOException ex){
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_LOAD", NotificationHelper.notificationId + "_OK_FAIL_A");
        bundle.putString("SERVE_NAME", AppUtils.extractCode(NotificationHelper.serveUrl) + "_OK_FAIL_A");
        NotificationHelper.logEvent((Context) primary, bundle);
        NotificationHelper.loadHttpImage((Context) primary, (BitmapSaveCallback) tertiary, (String) secondary);
    }

    /**
     * The result differs by case. A missing key or a null stored string gives an empty list. A
     * parse failure gives null, because arrayList is never assigned.
     */
    public final ArrayList<AlarmItem> getLocalAlarms(){
        ArrayList<AlarmItem> arrayList = null;
        try{
            // The key is checked with contains first, so a fresh install returns an empty list
            // without calling Gson.
            if(!((SharedPreferences) secondary).contains("KEY_LOCAL_ALARMS")){
                return new ArrayList<>();
            }
            String string = ((SharedPreferences) secondary).getString("KEY_LOCAL_ALARMS", null);
            if(string == null){
                return new ArrayList<>();
            }
            // Gson builds an array of AlarmItem. Arrays.asList gives a fixed-size view, so it is
            // copied into an ArrayList that callers can add to and remove from.
            AlarmItem[] alarms = new Gson().fromJson(string, AlarmItem[].class);
            List<AlarmItem> list = Arrays.asList(alarms);
            arrayList = new ArrayList<>(list);
            arrayList.size();
        }catch(Exception e){
            AppUtils.logException(e);
        }
        // This is still null if any step above threw.
        return arrayList;
    }

    /**
     * Replaces the stored alarm list with the JSON of the given list. An empty list is stored as
     * "[]", not removed.
     */
    public final void saveLocalAlarms(final ArrayList arrayList){
        try{
            SharedPreferences.Editor sharedPreferencesEdit = ((SharedPreferences) secondary).edit();
            String stringFromList = new Gson().toJson(arrayList);
            sharedPreferencesEdit.putString("KEY_LOCAL_ALARMS", stringFromList);
            // commit() writes to disk synchronously before returning, unlike apply(). Its boolean
            // result is not checked.
            sharedPreferencesEdit.commit();
        }catch(Exception e){
            AppUtils.logException(e);
        }
    }

    /**
     * Same as saveLocalAlarms but under KEY_FAVOURITE_IMAGES, and it also uses a fresh editor
     * instead of the shared one in tertiary.
     */
    public final void saveFavourites(final ArrayList arrayList){
        try{
            SharedPreferences.Editor sharedPreferencesEdit = ((SharedPreferences) secondary).edit();
            String stringFromList = new Gson().toJson(arrayList);
            sharedPreferencesEdit.putString("KEY_FAVOURITE_IMAGES", stringFromList);
            sharedPreferencesEdit.commit();
        }catch(Exception e){
            AppUtils.logException(e);
        }
    }

    /**
     * Returns true at the first stored picture whose getId() compares equal with ==. It returns
     * false when nothing is stored or when reading throws.
     */
    public final boolean isFavourite(final Picture o){
        boolean b = false;
        try{
            ArrayList<Picture> arrayList = getFavouriteImages();
            if(arrayList != null){
                final Iterator iterator = arrayList.iterator();
                while(iterator.hasNext()){
                    // The loop breaks at the first match, so duplicate entries do not change the
                    // result.
                    if(((Picture) iterator.next()).getId() == o.getId()){
                        b = true;
                        o.getId();
                        break;
                    }
                }
            }
        }catch(Exception e){
            AppUtils.logException(e);
        }
        return b;
    }

    /**
     * Returns n when the key is absent. SharedPreferences throws ClassCastException if the key
     * holds a value of another type.
     */
    public final int getIntPref(final String s, final int n){
        return ((SharedPreferences) secondary).getInt(s, n);
    }

    /**
     * Uses the shared editor in tertiary and commits synchronously. The same holds for the String,
     * boolean and long setters below.
     */
    public final void putIntPref(final String s, final int n){
        ((SharedPreferences.Editor) tertiary).putInt(s, n);
        ((SharedPreferences.Editor) tertiary).commit();
    }

    public final String getStringPref(final String s, final String s2){
        return ((SharedPreferences) secondary).getString(s, s2);
    }

    public final void putStringPref(final String s, final String s2){
        ((SharedPreferences.Editor) tertiary).putString(s, s2);
        ((SharedPreferences.Editor) tertiary).commit();
    }

    public final boolean getBooleanPref(final String s, final boolean b){
        return ((SharedPreferences) secondary).getBoolean(s, b);
    }

    public final void putBooleanPref(final String s, final boolean b){
        ((SharedPreferences.Editor) tertiary).putBoolean(s, b);
        ((SharedPreferences.Editor) tertiary).commit();
    }

    public final void putLongPref(final String s, final long n){
        ((SharedPreferences.Editor) tertiary).putLong(s, n);
        ((SharedPreferences.Editor) tertiary).commit();
    }

    /**
     * Unlike getLocalAlarms, a missing key returns null here, not an empty list. addFavourite and
     * isFavourite both check for that null.
     */
    public final ArrayList<Picture> getFavouriteImages(){
        ArrayList<Picture> arrayList = null;
        try{
            if(!((SharedPreferences) secondary).contains("KEY_FAVOURITE_IMAGES")){
                // Gson is never given a missing value. Absence is reported as null.
                return null;
            }
            final String string = ((SharedPreferences) secondary).getString("KEY_FAVOURITE_IMAGES", null);
            final Picture[] array2 = new Gson().fromJson(string, Picture[].class);
            final List<Picture> list = Arrays.asList(array2);
            final ArrayList<Picture> arrayList2 = new ArrayList<Picture>(list);
            arrayList = arrayList2;
        }catch(Exception e){
            AppUtils.logException(e);
        }
        return arrayList;
    }

    /**
     * Copies one keyframe interval into the single FrameInfo held in primary, then asks getPayload
     * for the value. The same FrameInfo is overwritten on every call, so callers must not keep it.
     */
    public final Object populatePayload(final float startFrame, final float endFrame, final Object startValue, final Object endValue, final float linearProgress, final float interpolatedProgress, final float overallProgress){
        final FrameInfo frameInfo = (FrameInfo)primary;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        // The frame is filled before the call, so an override of getPayload can read every field
        // set above.
        return getPayload(frameInfo);
    }

    /**
     * Ignores the frame and returns tertiary. For the AnimatedValue constructor that is the value
     * passed in; for the default kinds it is null.
     */
    public Object getPayload(final FrameInfo frameInfo){
        return tertiary;
    }

    /**
     * Builds an encoding context from the two maps in primary and secondary and the fallback
     * encoder in tertiary. It then encodes o with the encoder registered for its class. A null
     * object writes nothing.
     */
    public final void encodeObject(final Object o, final ByteArrayOutputStream outputStream) throws IOException{
        Map encoders;
        final JsonEncoderContext context = new JsonEncoderContext(outputStream, encoders = (Map)primary, (Map)secondary, (ObjectEncoder) tertiary);
        if(o != null){
            // The lookup uses the exact runtime class, so an encoder registered for a superclass
            // or interface is not found. A missing entry throws EncodingException.
            final BaseEncoder encoder = (ObjectEncoder) encoders.get(o.getClass());
            if(encoder == null){
                throw new EncodingException("No encoder for " + String.valueOf(o.getClass()));
            }
            encoder.encode(o, context);
        }
    }

    /**
     * Used on a kind 1 instance, where secondary is a LocationManager. It returns null when the
     * provider is disabled or has no fix.
     */
    public final Location getLastKnownLocation(final String provider){
        try{
            if(((LocationManager) secondary).isProviderEnabled(provider)){
                return ((LocationManager) secondary).getLastKnownLocation(provider);
            }
        }catch(Exception e){
            // A SecurityException thrown without location permission ends up here and gives null.
            Log.d("TwilightManager", "Failed to get last known location", e);
        }
        return null;
    }

    /**
     * Loads all alarms, drops those whose ID matches and saves the list back. If the stored list
     * could not be read, the null list throws, the error is logged and nothing is saved.
     */
    public void removeAlarm(final AlarmItem alarmItem){
        alarmItem.getAlarmID();
        try{
            final ArrayList<AlarmItem> localAlarms = this.getLocalAlarms();
            // Matching uses getAlarmID() with ==.
            for(int i = 0; i < localAlarms.size(); ++i){
                if((localAlarms.get(i)).getAlarmID() == alarmItem.getAlarmID()){
                    localAlarms.remove(i).getAlarmID();
                }
            }
            this.saveLocalAlarms(localAlarms);
        }
        catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    @Override
    public final HashMap getOverlaysForKeys(final TreeSet set) {
        // The grouping depends on natural ordering, which places keys with the same parent
        // collection next to each other. A custom comparator could split a group, so it is
        // rejected.
        ViewUtils.checkArgument(set.comparator() == null, "getOverlays() requires natural order");
        HashMap map = new HashMap<>();
        TaskQueue executor = new TaskQueue();
        DocPath path = DocPath.EMPTY;
        ArrayList list = new ArrayList<>();
        // For example, with keys a/1, a/2 and b/1: the first key flushes the empty start group and
        // switches to a; a/2 joins it; b/1 flushes a with [1, 2]; the call after the loop flushes
        // b with [1].
        for (DocKey key : (TreeSet<DocKey>) set) {
            boolean b = path.equals((DocPath) key.path.popLast());
            PathBase keyPath = key.path;
            if (!b) {
                // The first iteration always flushes an empty list for DocPath.EMPTY.
                // loadOverlaysForGroup returns at once on an empty list.
                loadOverlaysForGroup(map, executor, path, list);
                path = (DocPath) keyPath.popLast();
                list.clear();
            }
            list.add(keyPath.getLastSegment());
        }
        loadOverlaysForGroup(map, executor, path, list);
        // Row handlers may have queued decoding work. Draining waits for that work, so the map is
        // complete when it is returned.
        executor.drain();
        return map;
    }

    @Override
    public final ImageHeaderParser.ImageType readImageType() throws IOException {
        final List list = (List) tertiary;
        final BufferedImageStream stream = (BufferedImageStream) ((com.bumptech.glide.load.data.m_2) primary).b;
        // The stream is rewound before each header read, because other reads on the same shared
        // stream move its position.
        stream.reset();
        return HeaderParsers.getType((BytePool) secondary, stream, list);
    }

    @Override
    public final int readData() throws IOException {
        final List list = (List) tertiary;
        final BufferedImageStream stream = (BufferedImageStream) ((com.bumptech.glide.load.data.m_2) primary).b;
        stream.reset();
        return HeaderParsers.getOrientation((BytePool) secondary, stream, list);
    }

    @Override
    public final void execute(final SQLiteDatabase sqLiteDatabase) {
        try {
            final int size = ((ArrayList) primary).size();
            long n = 0L;
            for (int i = 0; i < size; ++i) {
                final QuoteModel quoteModel = (QuoteModel) ((ArrayList) primary).get(i);
                // Quotes with a null description are skipped and not counted.
                if (quoteModel.description != null) {
                    final ContentValues set = new ContentValues();
                    // A null ID lets SQLite assign the row ID. New rows start as not favourite,
                    // not read and with empty notes.
                    set.putNull("ID");
                    set.put("DESCRIPTION", quoteModel.description);
                    set.put("CATEGORY_ID", Integer.valueOf(quoteModel.typeId));
                    set.put("FAVOURITE", "0");
                    set.put("READ", "0");
                    set.put("NOTES", "");
                    // The value 5 is SQLiteDatabase.CONFLICT_REPLACE. The call returns the new row
                    // ID, or -1 on error, so only positive results add to the count.
                    if (sqLiteDatabase.insertWithOnConflict("LOVE_DETAILS", null, set, 5) > 0L) {
                        ++n;
                    }
                }
            }
            ((ResultCallback)secondary).onResult(n);
        }catch (Exception ex) {
            // On any exception the callback gets 0, even if some rows were inserted before the
            // failure.
            AppUtils.logException(ex);
            ((ResultCallback)secondary).onResult(0L);
        }
    }

    @Override
    public final boolean handleStorageAction(final String s, final JSONObject jsonObject) {
        // The hash picks a branch and equals confirms the name. The result is n = 0 for "write", 1
        // for "clear" and -1 for anything else.
        final int hashCode = s.hashCode();
        int n;
        if (hashCode != 94746189) {
            if (hashCode == 113399775 && s.equals("write")) {
                n = 0;
            }
            else {
                n = -1;
            }
        }
        else if (s.equals("clear")) {
            n = 1;
        }
        else {
            n = -1;
        }
        if (n == 0) {
            final Context context = (Application) primary;
            final HashMap<String, SharedPreferences.Editor> hashMap = new HashMap<String, SharedPreferences.Editor>();
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                final String s2 = keys.next();
                final Object opt = jsonObject.opt(s2);
                Log.d("UserMessagingPlatform", "Writing to storage: [" + s2 + "] " + opt);
                // The key string is resolved to a file name and a key inside that file. A null
                // result means it cannot be stored, and the key is logged as failed.
                final StorageKey storageKey = ViewUtils.parseStorageKey(context, s2);
                int n2;
                if (storageKey != null) {
                    final String s3 = (String) storageKey.fileName;
                    // One editor per file is kept in the map, so all writes to a file are applied
                    // together after the loop.
                    if (!hashMap.containsKey(s3)) {
                        hashMap.put(s3, context.getSharedPreferences(s3, 0).edit());
                    }
                    final SharedPreferences.Editor editor = hashMap.get(s3);
                    if (opt instanceof Integer) {
                        editor.putInt((String) storageKey.key, (Integer) opt);
                        n2 = 1;
                    }
                    else if (opt instanceof Long) {
                        editor.putLong((String) storageKey.key, (Long) opt);
                        n2 = 1;
                    }
                    else if (opt instanceof Double) {
                        // JSON decimals arrive as Double and are stored as float, so precision
                        // beyond float is lost.
                        editor.putFloat((String) storageKey.key, ((Double) opt).floatValue());
                        n2 = 1;
                    }
                    else if (opt instanceof Float) {
                        editor.putFloat((String) storageKey.key, (Float) opt);
                        n2 = 1;
                    }
                    else if (opt instanceof Boolean) {
                        editor.putBoolean((String) storageKey.key, (Boolean) opt);
                        n2 = 1;
                    }
                    else if (opt instanceof String) {
                        editor.putString((String) storageKey.key, (String) opt);
                        n2 = 1;
                    }
                    else {
                        // Nested objects, arrays, JSON null and any other type are not stored.
                        n2 = 0;
                    }
                }
                else {
                    n2 = 0;
                }
                // Only keys that were actually put are added to writtenKeys. Failed keys are
                // logged on the next line.
                if (n2 != 0) {
                    ((ConsentStore) secondary).writtenKeys.add(s2);
                    continue;
                }
                Log.d("UserMessagingPlatform", "Failed writing key: " + s2);
            }
            final ConsentStore store = (ConsentStore) secondary;
            // The updated key set is saved to the store's own preferences before the per-file
            // editors are applied.
            store.preferences.edit().putStringSet("written_values", store.writtenKeys).apply();
            // apply() writes asynchronously, so the values may not be on disk when this method
            // returns.
            for (SharedPreferences.Editor editor : (Collection<SharedPreferences.Editor>) hashMap.values()) {
                editor.apply();
            }
        }
        else {
            if (n != 1) {
                return false;
            }
            // A missing or empty "keys" array is only logged, and the action still returns true.
            final JSONArray optJSONArray = jsonObject.optJSONArray("keys");
            if (optJSONArray == null || optJSONArray.length() == 0) {
                Log.d("UserMessagingPlatform", "Action[clear]: wrong args." + jsonObject.toString());
            }
            else {
                // The HashSet drops duplicate keys. Empty strings are logged with their index and
                // skipped.
                final HashSet<String> set = new HashSet<String>();
                for (int length = optJSONArray.length(), i = 0; i < length; ++i) {
                    final String optString = optJSONArray.optString(i);
                    if (TextUtils.isEmpty(optString)) {
                        Log.d("UserMessagingPlatform", "Action[clear]: empty key at index: " + i);
                    }
                    else {
                        set.add(optString);
                    }
                }
                final Context context = (Application) primary;
                final HashMap<String, SharedPreferences.Editor> hashMap2 = new HashMap<String, SharedPreferences.Editor>();
                for (final String key : set) {
                    final StorageKey storageKey2 = ViewUtils.parseStorageKey(context, key);
                    if (storageKey2 == null) {
                        Log.d("UserMessagingPlatform", "clearKeys: unable to process key: " + key);
                    }
                    else {
                        final String s4 = (String) storageKey2.fileName;
                        if (!hashMap2.containsKey(s4)) {
                            hashMap2.put(s4, context.getSharedPreferences(s4, 0).edit());
                        }
                        final SharedPreferences.Editor editor2 = hashMap2.get(s4);
                        editor2.remove((String) storageKey2.key);
                    }
                }
                for (SharedPreferences.Editor editor : (Collection<SharedPreferences.Editor>) hashMap2.values()) {
                    editor.apply();
                }
            }
        }
        // This is reached for both "write" and "clear", whatever happened to individual keys.
        return true;
    }

    /**
     * Runs the task on the SequentialExecutor built in the ExecutorService constructor, which
     * wraps that service.
     */
    public final void runOnExecutor(final Runnable runnable){
        ((SequentialExecutor)primary).execute(runnable);
    }

    /**
     * Builds the config from the delta, maxAllowedDelay and flags held in the three slots. The
     * name of every missing property is added to s, and any missing name fails the build.
     */
    public final DeltaConfig buildDeltaConfig() {
        String concat = "";
        if (((Long) primary) == null) {
            concat = " delta";
        }
        String s = concat;
        if (((Long) secondary) == null) {
            s = concat.concat(" maxAllowedDelay");
        }
        if (((Set) tertiary) == null) {
            s = androidx.activity.f_2.v(s, " flags");
        }
        // For example, a null delta with the other two set leaves s as " delta", and the exception
        // message reads "Missing required properties: delta".
        if (s.isEmpty()) {
            return new DeltaConfig((Long) primary, (Long) secondary, (Set) tertiary);
        }
        throw new IllegalStateException("Missing required properties:".concat(s));
    }

    /**
     * Walks the path one key at a time and returns a wrapper for the deepest node. Each step makes
     * a kind 19 wrapper that links the key, the parent wrapper and the child TreeNode. An empty
     * path returns this.
     */
    public final AppPreferences buildChildTree(WriteRecord path) {
        SyncKey key = path.getFront();
        AppPreferences node = this;
        for (; key != null; key = path.getFront()) {
            // A child that does not exist yet gets a new TreeNode that is not added to the
            // parent's children here. pruneTree attaches it once it holds data.
            TreeNode child = ((TreeNode) node.tertiary).children.containsKey(key)
                    ? (TreeNode) ((TreeNode) node.tertiary).children.get(key)
                    : new TreeNode();
            node = new AppPreferences(key, node, child, 19);
            path = path.popFront();
        }
        return node;
    }

    /**
     * Rebuilds the full path of this node by recursing to the root and appending each key. The
     * root, which has no parent, gives an empty path when its key is null.
     */
    public final WriteRecord buildNodeTree() {
        AppPreferences parent = (AppPreferences) secondary;
        boolean b2 = false;
        if (parent != null) {
            // A node with a parent must have a key, otherwise the path could not be built.
            SyncAssert.hardAssert((SyncKey) primary != null ? true : b2);
            return ((AppPreferences) secondary).buildNodeTree().child((SyncKey) primary);
        }
        return (SyncKey) primary != null ? new WriteRecord((SyncKey) primary) : WriteRecord.EMPTY;
    }

    /**
     * Parses the stored bytes as a write proto and decodes it into a mutation with the serializer
     * held by the callback. The result is paired with the batch ID n.
     */
    public final OverlayEntry parseOverlay(final int n, final byte[] array) {
        try {
            final WriteProto write = WriteProto.parseFrom(array);
            final MutationData mutation = ((ProtoSerializer) ((ActionCallback) secondary).target).decodeMutation(write);
            return new OverlayEntry(n, mutation);
        }
        catch (InvalidProtocolBufferException cause) {
            ViewUtils.logError("Overlay failed to parse: %s", cause);
            throw null;
        }
    }

    /**
     * Deletes this user's overlay rows whose largest_batch_id equals i. Rows with other batch IDs
     * are kept.
     */
    @Override
    public final void removeOverlaysUpTo(final int i) {
        ((ThemeViewHolder) primary).executeSql("DELETE FROM document_overlays WHERE uid = ? AND largest_batch_id = ?", (String) tertiary, i);
    }

    /**
     * Fetches the consent store, the consent info and the loader from their factories and builds
     * an AdAvailability from the store and the info.
     */
    @Override
    public final Object buildCompositeOutput() {
        final ConsentStore store = (ConsentStore) ((ConsentFactory) primary).get();
        final ConsentInfo info = ((ConsentInfoFactory) secondary).get();
        final ConsentLoader loader = (ConsentLoader) ((ConsentFactory) tertiary).get();
        return new AdAvailability(store, info);
    }

    /**
     * Stores the callbacks and, if a controller is already set, registers a wrapper for them on
     * it. The lock object in primary guards both fields. A RemoteException from the controller is
     * logged and ignored.
     */
    public final void setVideoCallbacks(final n90 n90) {
        synchronized (primary) {
            tertiary = n90;
            final VideoControllerProxy controller = (VideoControllerProxy) secondary;
            if (controller != null) {
                try {
                    controller.setVideoLifecycleCallbacks(new VideoCallbacksWrapper(n90));
                }
                catch (RemoteException ex) {
                    AdsLog.warn("Unable to call setVideoLifecycleCallbacks on video controller.", ex);
                }
            }
        }
    }

    /**
     * Stores the controller and passes it any callbacks set earlier, so the two setters can be
     * called in either order. The nested call re-enters the same monitor, which Java allows.
     */
    public final void setVideoController(final VideoControllerProxy controller) {
        synchronized (primary) {
            this.secondary = controller;
            final n90 n90 = (n90) tertiary;
            if (n90 != null) {
                setVideoCallbacks(n90);
            }
        }
    }

    /**
     * Wraps the single key in a one-element batch. A key with no stored row comes back as the
     * invalid placeholder that getAllDocuments pre-fills.
     */
    @Override
    public final StoredDocument getDocument(final DocKey key) {
        return (StoredDocument) this.getAllDocuments(Collections.singletonList(key)).get(key);
    }

    /**
     * Loads the stored documents for the given keys. The result map has an entry for every
     * requested key.
     */
    @Override
    public final HashMap getAllDocuments(final Iterable iterable) {
        HashMap map = new HashMap<>();
        ArrayList list = new ArrayList<>();
        for (final DocKey key : (Iterable<DocKey>) iterable) {
            list.add(PathEncoder.encode(key.path));
            // Each key starts as an invalid document, so keys without a matching row still appear
            // in the result.
            map.put(key, StoredDocument.newInvalid(key));
        }
        // The encoded paths are queried in batches. Each row is given to a DocumentRowHandler
        // together with this store, the task queue and the map.
        androidx.appcompat.widget.r_2 batches = new androidx.appcompat.widget.r_2((ThemeViewHolder) primary, list);
        TaskQueue executor = new TaskQueue();
        while (((Iterator) batches.g).hasNext()) {
            batches.r().forEach(new DocumentRowHandler(this, executor, map, 3));
        }
        // Waits for the work queued by the row handlers before the map is returned.
        executor.drain();
        return map;
    }

    /**
     * Returns documents that sit directly inside any of the given collections and come after the
     * offset, ordered by read time and then path, with at most limit rows. It runs one SELECT per
     * collection, joined with UNION.
     */
    public final HashMap queryRemoteDocuments(
            final List list,
            final IndexOffset offset,
            final int limit,
            final QueryFilter filter,
            final QueryCounter counter) {
        final Stamp readTime = offset.readTime.timestamp;
        // Each SELECT has nine placeholders: lower and upper path bound, path length, and six for
        // the read-time and key comparison. The final LIMIT is applied to the whole UNION.
        final StringBuilder append = TextUtil.repeatSequence("SELECT contents, read_time_seconds, read_time_nanos, path FROM remote_documents WHERE path >= ? AND path < ? AND path_length = ? AND (read_time_seconds > ? OR ( read_time_seconds = ? AND read_time_nanos > ?) OR ( read_time_seconds = ? AND read_time_nanos = ? and path > ?)) ",
                list.size(), " UNION ").append("ORDER BY read_time_seconds, read_time_nanos, path LIMIT ?");
        // The array holds nine arguments per collection plus the limit. For example, two
        // collections need 19 slots, and the last one holds limit.
        final Object[] args = new Object[list.size() * 9 + 1];
        int n = 0;
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final PathBase path = (DocPath) iterator.next();
            final String encoded = PathEncoder.encode(path);
            final int n2 = n + 1;
            args[n] = encoded;
            final int n3 = n2 + 1;
            // successor of the encoded path, used as the exclusive upper bound
            final StringBuilder sb = new StringBuilder(encoded);
            final int n4 = sb.length() - 1;
            int char1 = sb.charAt(n4);
            // Encoded paths end in the character with code 1. Raising it to 2 gives the smallest
            // string above every string that starts with this prefix, so the range covers exactly
            // the paths under this collection.
            ViewUtils.checkArgument(char1 == 1, "successor may only operate on paths generated by encode");
            char1++;
            sb.setCharAt(n4, (char) char1);
            args[n2] = sb.toString();
            final int n5 = n3 + 1;
            // Documents directly inside a collection have one more segment than the collection
            // path, so deeper subcollection documents are excluded.
            args[n3] = path.length() + 1;
            final int n6 = n5 + 1;
            args[n5] = readTime.seconds;
            final int n7 = n6 + 1;
            final long seconds = readTime.seconds;
            args[n6] = seconds;
            final int n8 = n7 + 1;
            final int nanos = readTime.nanos;
            args[n7] = nanos;
            final int n9 = n8 + 1;
            args[n8] = seconds;
            final int n10 = n9 + 1;
            args[n9] = nanos;
            n = n10 + 1;
            // The order matches the placeholders: read time strictly later, or the same seconds
            // with later nanos, or the same exact time with a path after the offset's document
            // key.
            args[n10] = PathEncoder.encode(offset.documentKey.path);
        }
        // The limit takes the one slot left after the loop.
        args[n] = limit;
        final TaskQueue executor = new TaskQueue();
        final HashMap map = new HashMap<>();
        final SqlQuery query = ((ThemeViewHolder) primary).prepareQuery(append.toString());
        query.bind(args);
        final Cursor cursor = query.startCursor();
        try {
            while (cursor.moveToNext()) {
                processDocumentRow(executor, map, cursor, filter);
                // This counts every row SQLite returns, before the filter is applied by the queued
                // task.
                if (counter != null) {
                    counter.count++;
                }
            }
        } catch (Throwable e) {
            // On failure the cursor is closed before rethrowing. Any error from close is attached
            // as a suppressed exception, so the original cause is not lost.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e2) {
                    e.addSuppressed(e2);
                }
            }
            throw e;
        }
        cursor.close();
        executor.drain();
        return map;
    }

    /**
     * Reads the overlay bytes and batch ID from a row and wraps them in a BlobTask. Every row
     * except the last is queued on executor; the last goes to ExecutorSet.DIRECT.
     */
    public final void processOverlayRow(final TaskQueue executor, final Map map, final Cursor cursor) {
        final byte[] blob = cursor.getBlob(0);
        final int largestBatchId = cursor.getInt(1);
        (cursor.isLast() ? ExecutorSet.DIRECT : executor).execute(new BlobTask(largestBatchId, 1, this, blob, map));
    }

    /**
     * Reads the contents and read time from a row and creates a DocumentDecodeTask that gets the
     * filter and the result map. As with overlays, only the last row uses ExecutorSet.DIRECT.
     */
    public final void processDocumentRow(final TaskQueue executor, final Map map, final Cursor cursor, final RowFilter filter) {
        final byte[] blob = cursor.getBlob(0);
        final int seconds = cursor.getInt(1);
        final int nanos = cursor.getInt(2);
        (cursor.isLast() ? ExecutorSet.DIRECT : executor).execute(new DocumentDecodeTask(this, blob, seconds, nanos, filter, map));
    }

    /**
     * Writes one overlay row per entry, tagged with this user's uid and batch ID i. INSERT OR
     * REPLACE overwrites an earlier overlay for the same document.
     */
    @Override
    public final void addOverlays(final int i, final HashMap hashMap) {
        for (final Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            final DocKey key = (DocKey) entry.getKey();
            final MutationData mutation = (MutationData) entry.getValue();
            final Object[] a = { key };
            // A null mutation throws before anything is written for that key. Rows for entries
            // handled earlier in the loop stay written.
            if (mutation == null) {
                throw new NullPointerException(String.format(Locale.US, "null value for key: %s", a));
            }
            final PathBase keyPath = key.path;
            // The collection group is the second-to-last path segment. For example,
            // rooms/r1/messages/m1 gives group messages, collection path rooms/r1/messages and
            // document ID m1.
            final String h = keyPath.getSegment(keyPath.length() - 2);
            final PathBase y = key.path;
            final String g = PathEncoder.encode((DocPath) y.popLast());
            final String f = y.getLastSegment();
            ((ThemeViewHolder) primary).executeSql("INSERT OR REPLACE INTO document_overlays (uid, collection_group, collection_path, document_id, largest_batch_id, overlay_mutation) VALUES (?, ?, ?, ?, ?, ?)",
                    (String) tertiary, h, g, f, i, ((ProtoSerializer) ((ActionCallback) secondary).target).encodeMutation(mutation).d());
        }
    }

    @Override
    public final void start() {
        // Schedules the backfill task on the work queue after IndexBackfill.initialDelayMs, and
        // keeps the returned handle in primary.
        final long delay = IndexBackfill.initialDelayMs;
        primary = ((WorkQueue) secondary).enqueueAfterDelay(TimerKind.INDEX_BACKFILL, delay, new androidx.activity.b_2(16, this));
    }

    /**
     * Keeps three parallel lists in order: names in primary, first keys in tertiary and second
     * keys in secondary. It inserts at the first position whose entry sorts after (n, n2),
     * comparing the first key and then the second.
     */
    public final void insertSorted(final String s, final double n, final double n2) {
        int n3;
        for (n3 = 0; n3 < ((List) primary).size(); n3++) {
            final double doubleValue = (Double) ((List) tertiary).get(n3);
            final double doubleValue2 = (Double) ((List) secondary).get(n3);
            // Equal pairs are placed after existing ones. For example, first keys [1, 2] with
            // second keys [5, 3] and a new pair (2, 1) stop at index 1, giving first keys [1, 2,
            // 2] and second keys [5, 1, 3].
            if (n < doubleValue || doubleValue == n && n2 < doubleValue2) {
                break;
            }
        }
        ((List) primary).add(n3, s);
        ((List) tertiary).add(n3, Double.valueOf(n));
        ((List) secondary).add(n3, Double.valueOf(n2));
    }

    /**
     * The index stored here is used by getAllInGroup, removeDocuments and addDocumentEntry.
     */
    @Override
    public final void setListener(final CollectionIndex index) {
        tertiary = index;
    }

    public final void setBackendName(final String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        } else {
            this.primary = backendName;
        }
    }

    /**
     * Builds the backend context. backendName and priority are required; the extras in secondary
     * may be null. With both missing, the message ends " backendName priority".
     */
    public final BackendContext buildBackendRequest() {
        String s = "";
        if (((String) primary) == null) {
            s = " backendName";
        }
        String s2 = s;
        if (((Priority) tertiary) == null) {
            s2 = s.concat(" priority");
        }
        if (s2.isEmpty()) {
            return new BackendContext((String) primary, (byte[]) secondary, (Priority) tertiary);
        }
        throw new IllegalStateException("Missing required properties:".concat(s2));
    }

    /**
     * Only the expiry timestamp is required. The token in primary and the status in tertiary may
     * be null.
     */
    public final TokenResult buildTokenExpiry() {
        String s = "";
        if (((Long) secondary) == null) {
            s = " tokenExpirationTimestamp";
        }
        final String s2 = s;
        if (s.isEmpty()) {
            return new TokenResult((String) primary, (Long) secondary, (TokenStatus) tertiary);
        }
        throw new IllegalStateException("Missing required properties:".concat(s2));
    }

    /**
     * Deletes remote document rows for the given keys, then passes the same keys to the collection
     * index as missing documents with version NONE. An empty list returns before any SQL runs.
     */
    @Override
    public final void removeDocuments(final ArrayList list) {
        if (list.isEmpty()) {
            return;
        }
        final ArrayList list2 = new ArrayList<>();
        PersistentMap removed = DocumentMaps.EMPTY;
        for (final DocKey key : (ArrayList<DocKey>) list) {
            list2.add(PathEncoder.encode(key.path));
            // The persistent map is immutable, so each insert returns a new map that replaces
            // removed.
            removed = removed.insert(key, StoredDocument.newNoDocument(key, Version.NONE));
        }
        final ThemeViewHolder database = (ThemeViewHolder) primary;
        final List empty = Collections.emptyList();
        final Iterator iterator2 = list2.iterator();
        // delete in batches to stay under the bound-parameter limit
        while (iterator2.hasNext()) {
            List list3;
            final ArrayList list4 = new ArrayList<>(list3 = empty);
            // Each DELETE binds at most 900 paths, and list3 is always empty. For example, 2000
            // keys give statements of 900, 900 and 200 paths.
            for (int n = 0; iterator2.hasNext() && n < 900 - list3.size(); n++) {
                list4.add(iterator2.next());
            }
            final Object[] args = list4.toArray();
            database.executeSql("DELETE FROM remote_documents WHERE path IN (" + TextUtil.repeatSequence("?", args.length, ", ") + ")", args);
        }
        ((CollectionIndex) tertiary).updateIndexEntries(removed);
    }

    /**
     * Kind 1, used by getLastKnownLocation; secondary is the LocationManager.
     */
    public AppPreferences(final Context context, LocationManager secondary) {
        this.kind = 1;
        this.tertiary = new BooleanLongPair();
        this.primary = context;
        this.secondary = secondary;
    }

    /**
     * Makes the parent's children map match this node's state, then repeats upward. An empty node
     * that is still attached is removed, and a non-empty node that is not attached is added.
     */
    public final void pruneTree() {
        final AppPreferences parent = (AppPreferences) secondary;
        if (parent != null) {
            final SyncKey key = (SyncKey) primary;
            parent.getClass();
            final TreeNode node = (TreeNode) tertiary;
            int empty;
            // A node counts as empty when it has no value and no children.
            if (node.value == null && node.children.isEmpty()) {
                empty = 1;
            }
            else {
                empty = 0;
            }
            final boolean b = ((TreeNode) parent.tertiary).children.containsKey(key);
            if (empty != 0 && b) {
                ((TreeNode) parent.tertiary).children.remove(key);
            }
            else {
                // If the map already matches, stopping here is enough: nothing changed, so
                // ancestors need no update.
                if (empty != 0 || b) {
                    return;
                }
                ((TreeNode) parent.tertiary).children.put(key, (TreeNode) tertiary);
            }
            // A change here can make the parent empty or non-empty, so the same check runs one
            // level up.
            parent.pruneTree();
        }
    }

    /**
     * Kind 23 backs the remote document store: the database is in primary and the serializer
     * callback in secondary. setListener later puts the collection index in tertiary.
     */
    public AppPreferences(final ThemeViewHolder themeViewHolder, final ActionCallback actionCallback) {
        this.kind = 23;
        this.primary = themeViewHolder;
        this.secondary = actionCallback;
    }

    /**
     * Looks up one document's overlay by this user's uid, its parent collection path and its
     * document ID. The first matching row is mapped by an ActivityHolder.
     */
    @Override
    public final OverlayEntry getOverlayMutation(final DocKey key) {
        final PathBase y = key.path;
        final String g = PathEncoder.encode((DocPath) y.popLast());
        final String f = y.getLastSegment();
        final SqlQuery t0 = ((ThemeViewHolder) primary).prepareQuery("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id = ?");
        t0.bind((String) tertiary, g, f);
        return (OverlayEntry) t0.firstValue(new ActivityHolder(15, this));
    }

    public AppPreferences(final ThemeViewHolder themeViewHolder, final ActionCallback actionCallback, final UserInfo userInfo) {
        this.kind = 22;
        this.primary = themeViewHolder;
        this.secondary = actionCallback;
        final String a = userInfo.uid;
        // Kind 22 backs the overlay store. A null uid is replaced by an empty string, so the uid
        // bound in every overlay query is always a String.
        this.tertiary = ((a != null) ? a : "");
    }

    /**
     * Finds all collections whose ID equals s through the index, then returns at most n documents
     * after the offset across all of them.
     */
    @Override
    public final Map getAllInGroup(final String s, final IndexOffset offset, final int n) {
        final List paths = ((CollectionIndex) tertiary).getCollectionParents(s);
        final ArrayList list = new ArrayList<>(paths.size());
        for (DocPath parent : (List<DocPath>) paths) {
            list.add((DocPath) parent.append(s));
        }
        // With no parent collections, no query runs.
        if (list.isEmpty()) {
            return Collections.emptyMap();
        }
        // If nine placeholders per collection stay under 900, one UNION query is enough.
        if (list.size() * 9 < 900) {
            return this.queryRemoteDocuments(list, offset, n, null, null);
        }
        HashMap map = new HashMap<>();
        int a = 0;
        int end;
        for (int i = 0; i < list.size(); i = end) {
            int size = list.size();
            // Otherwise the collections are queried in chunks of 100, which is 900 placeholders
            // plus the limit. For example, 150 paths give chunks [0, 100) and [100, 150).
            end = i + 100;
            map.putAll(this.queryRemoteDocuments(list.subList(i, Math.min(size, end)), offset, n, null, null));
        }
        final OffsetComparator comparator = IndexOffset.COMPARATOR;
        int batchCount = TextUtil.batchCount;
        // Each chunk returns up to n rows, so the merged map can exceed n. It is then sorted by
        // offset order and cut to the first n entries.
        if (map.size() > n) {
            ArrayList list2 = new ArrayList<>(map.entrySet());
            Collections.sort(list2, new EntryComparator(comparator, 1));
            map = new HashMap<>();
            for (; a < n; a++) {
                map.put(((Map.Entry) list2.get(a)).getKey(), ((Map.Entry) list2.get(a)).getValue());
            }
        }
        return map;
    }

    /**
     * Queries the overlays of the documents in list that belong to collection path for this user.
     * The uid and encoded path are bound in front of the IN list. Rows go to a
     * QuoteImageViewHolder along with the queue and the map.
     */
    public final void loadOverlaysForGroup(
            final HashMap map,
            final TaskQueue executor,
            final DocPath path,
            final ArrayList list) {
        // An empty group has nothing to query. getOverlaysForKeys passes one on its first flush.
        if (list.isEmpty()) {
            return;
        }
        final androidx.appcompat.widget.r_2 batches = new androidx.appcompat.widget.r_2((ThemeViewHolder) primary,
                "SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id IN (",
                Arrays.asList(new Object[] { (String) tertiary, PathEncoder.encode(path) }), list, ")");
        while (((Iterator) batches.g).hasNext()) {
            batches.r().forEach(new QuoteImageViewHolder(this, executor, map, 0));
        }
    }

    /**
     * Returns overlays in collection group s with a batch ID above n. It takes up to n2 rows, then
     * adds the rest of the last batch seen, so the limit never cuts off part of a batch.
     */
    @Override
    public final HashMap getOverlaysForGroup(final int n, final int n2, final String s) {
        final HashMap map = new HashMap<>();
        final String[] array = new String[1];
        final String[] array2 = new String[1];
        final int[] array3 = new int[1];
        final TaskQueue executor = new TaskQueue();
        // WallpaperHolder fills the one-element arrays. The second query uses them as the last
        // row's collection path, document ID and batch ID.
        final SqlQuery t0 = ((ThemeViewHolder) primary).prepareQuery("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?");
        t0.bind((String) tertiary, s, n, n2);
        t0.forEach(new WallpaperHolder(this, array3, array, array2, executor, map));
        // No rows were returned, so there is no last batch to complete.
        if (array[0] == null) {
            return map;
        }
        // Picks up the remaining rows of that same batch that come after the last returned
        // position, in the ordering used above.
        final SqlQuery t2 = ((ThemeViewHolder) primary).prepareQuery("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?");
        t2.bind(new Object[] { (String) tertiary, s, array[0], array[0], array2[0], array3[0] });
        t2.forEach(new QuoteImageViewHolder(this, executor, map, 2));
        executor.drain();
        return map;
    }

    /**
     * Returns all of this user's overlays in the collection with a batch ID greater than
     * sinceBatchId, without a limit.
     */
    @Override
    public final HashMap getOverlaysForCollection(final DocPath path, final int sinceBatchId) {
        final HashMap map = new HashMap<>();
        final TaskQueue executor = new TaskQueue();
        final SqlQuery query = ((ThemeViewHolder) primary).prepareQuery("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND largest_batch_id > ?");
        query.bind((String) tertiary, PathEncoder.encode(path), sinceBatchId);
        query.forEach(new QuoteImageViewHolder(this, executor, map, 1));
        executor.drain();
        return map;
    }

    /**
     * Sets the shared stream's markLimit to its current buffer length, holding the stream's
     * monitor while doing so.
     */
    @Override
    public final void write() {
        BufferedImageStream stream = (BufferedImageStream)(((com.bumptech.glide.load.data.m_2)this.primary).b);
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    /**
     * Runs any runnable posted earlier right away before replacing it. A new runnable for the
     * event is then posted at the front of the Handler's queue.
     */
    public final void registerCallback(final Lifecycle.Event event) {
        l0_2 runnable = (l0_2)tertiary;
        // Running the previous runnable here means it has run at least once before the next one is
        // posted.
        if (runnable != null) {
            runnable.run();
        }
        final l0_2 x2 = new l0_2((LifecycleRegistry)primary, event);
        tertiary = x2;
        ((Handler)secondary).postAtFrontOfQueue(x2);
    }

    /**
     * The priority is required by buildBackendRequest, so null is rejected at once.
     */
    public final void setPriority(final Priority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        tertiary = priority;
    }

    /**
     * Queries one collection with no row limit. The QueryFilter is built from the query and the
     * given set and is applied to each decoded row.
     */
    @Override
    public final HashMap getDocumentsByKey(final CoreQuery query, final IndexOffset offset, final Set set, final QueryCounter counter) {
        return queryRemoteDocuments(
                Collections.singletonList(query.path),
                offset,
                Integer.MAX_VALUE,
                new QueryFilter(query, 6, set),
                counter
        );
    }

    /**
     * Stores a document with its read time and registers its parent collection in the index, so
     * collection group queries can find it.
     */
    @Override
    public final void addDocumentEntry(final StoredDocument document, final Version version) {
        // A read time of NONE is rejected, because the read-time comparisons in
        // queryRemoteDocuments rely on real timestamps.
        ViewUtils.checkArgument(!version.equals(Version.NONE), "Cannot add document to the RemoteDocumentCache with a read time of zero");
        com.google.protobuf.a_2 a_2 = ((ProtoSerializer) ((ActionCallback) secondary).target).encodeDocument(document);
        ThemeViewHolder s0 = (ThemeViewHolder) primary;
        Object[] a = new Object[5];
        DocKey b = document.key;
        a[0] = PathEncoder.encode(b.path);
        a[1] = b.path.length();
        Stamp y = version.timestamp;
        a[2] = y.seconds;
        a[3] = y.nanos;
        a[4] = a_2.d();
        // INSERT OR REPLACE on path overwrites the stored contents and read time of an existing
        // document. For example, rooms/r1 is stored with path_length 2 and registers rooms.
        s0.executeSql("INSERT OR REPLACE INTO remote_documents (path, path_length, read_time_seconds, read_time_nanos, contents) VALUES (?, ?, ?, ?, ?)", a);
        ((CollectionIndex) tertiary).addToCollectionParentIndex((DocPath) b.path.popLast());
    }

    @Override
    public final Object throwUnsupported() {
        androidx.activity.f_2.B(primary);
        throw null;
    }

    /**
     * Kind 17 copies in depth: primary and each event in the tertiary list are cloned. Other kinds
     * fall back to Object.clone.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (kind) {
            case 17:
                {
                    // The copy's secondary comes from the constructor as a clone of the cloned
                    // primary, not from this instance's secondary.
                    AppPreferences copy = new AppPreferences(((com.google.android.gms.internal.measurement.b_2) primary).clone());
                    for (com.google.android.gms.internal.measurement.b_2 event : (List<com.google.android.gms.internal.measurement.b_2>) tertiary) {
                        ((List) copy.tertiary).add(event.clone());
                    }
                    return copy;
                }
            default:
                return super.clone();
        }
    }

    /**
     * Kind 2 lists the variable's weights and then the variable itself. Kind 19 prints the node's
     * key, or "<anon>" for the root, followed by the node described with tab indentation.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 2:
                {
                    GoalVariable variable = (GoalVariable) this.primary;
                    String s = "[ ";
                    if (variable != null) {
                        // Exactly nine weights are read, so the weights array must have at least
                        // nine entries.
                        for (int i = 0; i < 9; i++) {
                            s = e6_2.l(s).append(((GoalVariable) this.primary).weights[i]).append(" ").toString();
                        }
                    }
                    return TextBuilders.join(s, "] ").append((GoalVariable) this.primary).toString();
                }
            case 19:
                {
                    SyncKey key = (SyncKey) this.primary;
                    return androidx.activity.f_2.z("", key == null ? "<anon>" : key.name, "\n").append(((TreeNode) tertiary).describe("\t"))
                            .toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Sets up the slots for the given kind. Kinds 10, 11 and 18 leave all three slots null.
     */
    public AppPreferences(final int kind) {
        this.kind = kind;
        {
            // Kinds 24 and 29 skip the switch and reach the shared setup at the end.
            if (kind != 24 && kind != 29) {
                switch (kind) {
                    case 10:
                        return;
                    case 11:
                        return;
                    case 12:
                        primary = new Object();
                        return;
                    case 13:
                        // Kind 13 creates the three parallel lists that insertSorted keeps in
                        // step.
                        primary = new ArrayList<>();
                        secondary = new ArrayList<>();
                        tertiary = new ArrayList<>();
                        return;
                    case 17:
                        primary = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
                        secondary = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
                        tertiary = new ArrayList<>();
                        return;
                    case 18:
                        return;
                    case 19:
                        primary = null;
                        secondary = null;
                        tertiary = new TreeNode();
                        return;
                    // Any kind not listed gets a fresh FrameInfo for populatePayload and a null
                    // payload.
                    default:
                        primary = new FrameInfo();
                        tertiary = null;
                        return;
                }
            }
            secondary = Defaults.initialValue;
            int[] dimensions = {0, 2};
            // The dimensions {0, 2} create an Object[0][2], an outer array with no rows.
            tertiary = (Object[][]) Array.newInstance(Object.class, dimensions);
        }
    }

    /**
     * Kind 25 keeps the source URI in tertiary and the base URI in primary. It builds secondary as
     * base/b/authority, adding o and the normalized path only when that path is neither empty nor
     * "/".
     */
    public AppPreferences(final Uri uri) {
        this.kind = 25;
        this.tertiary = uri;
        this.primary = StorageConfig.baseUri;
        String authority = uri.getAuthority();
        // appendEncodedPath adds the authority without encoding it again.
        Uri.Builder builder = ((Uri) primary).buildUpon().appendPath("b").appendEncodedPath(authority);
        String path = PathUtil.normalize(uri.getPath());
        // appendPath encodes its argument as one segment, so slashes inside the normalized path
        // become percent-encoded.
        this.secondary = (path.length() > 0 && !"/".equals(path) ? builder.appendPath("o").appendPath(path) : builder).build();
    }

    /**
     * Kind 4 is used by registerCallback. The owner must not be null.
     */
    public AppPreferences(final LifecycleOwner owner) {
        this.kind = 4;
        ViewUtils.checkNotNull(owner, "provider");
        this.primary = new LifecycleRegistry(owner);
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none.
        this.secondary = new Handler();
    }

    /**
     * Kind 17 keeps the event in primary and a clone of it in secondary, and starts with an empty
     * event list.
     */
    public AppPreferences(final com.google.android.gms.internal.measurement.b_2 event) {
        this.kind = 17;
        this.primary = event;
        this.secondary = event.clone();
        this.tertiary = new ArrayList<>();
    }

    /**
     * Kind 7 holds the AnimatedValue in tertiary, which getPayload returns as the payload.
     */
    public AppPreferences(final AnimatedValue value) {
        this.kind = 7;
        this.primary = new FrameInfo();
        this.tertiary = value;
    }

    /**
     * Leaves primary null. The first argument goes to tertiary and the last to secondary.
     */
    public AppPreferences(final Object third, final int kind, final Object second) {
        this.kind = kind;
        this.tertiary = third;
        this.secondary = second;
    }

    /**
     * The arguments fill primary, secondary and tertiary in order.
     */
    public AppPreferences(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * The arguments are stored as tertiary, primary, secondary; the final int only makes this
     * signature different from the one above.
     */
    public AppPreferences(final Object third, final Object first, final Object second, final int kind, final int unused) {
        this.kind = kind;
        this.tertiary = third;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 3 keeps the runnable in primary, a CopyOnWriteArrayList that can be iterated while it
     * is modified in secondary, and a HashMap in tertiary.
     */
    public AppPreferences(final Runnable runnable) {
        this.kind = 3;
        this.secondary = new CopyOnWriteArrayList<>();
        this.tertiary = new HashMap<>();
        this.primary = runnable;
    }

    /**
     * Kind 6 puts a main-looper Handler in secondary and, in primary, the SequentialExecutor that
     * runOnExecutor uses.
     */
    public AppPreferences(final ExecutorService service) {
        this.kind = 6;
        this.secondary = new Handler(Looper.getMainLooper());
        this.tertiary = new androidx.biometric.a_2(1, this);
        this.primary = new SequentialExecutor(service);
    }

    /**
     * Kind 8 serves decodeBitmap, readImageType, readData and write. The pool and the parser list
     * must not be null.
     */
    public AppPreferences(final BytePool pool, final MarkedInputStream stream, final List list) {
        this.kind = 8;
        Checks.checkNotNull(pool);
        this.secondary = pool;
        Checks.checkNotNull(list);
        this.tertiary = (List) list;
        // The stream and pool are wrapped together. Its field b is the BufferedImageStream that
        // every kind 8 method resets or locks.
        this.primary = new com.bumptech.glide.load.data.m_2(stream, pool);
    }

}
