/*
 * Gathers many unrelated callbacks into one listener whose int kind picks a branch and whose
 * target holds the object each callback acts on. Each method casts target to the type it needs, so
 * an instance only serves the callbacks that match how it was built. The largest part, parseData,
 * walks a Java value recursively into a ValueMessage. While it walks, it records field paths in a
 * HandshakeResponse's fieldMask and server-timestamp transforms in its fieldTransforms. The other
 * methods forward UI clicks, insets and data loads to activities, log analytics events, read
 * key/value rows from a cursor, or queue database work on DbExecutor through an ActionCallback
 * target.
 */
package velvotor.client;

import androidx.collection.ArrayMap;
import app.listeners.ActionCallback;

import app.adapter.OnItemClickListener;
import app.adapter.OnObjectClickListener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.r2_2;

import api.ApiFailure;

import app.callbacks.DeferredTask;

import checks.ViewUtils;

import com.bumptech.glide.manager.u_2;
import com.google.android.gms.internal.ads.hb_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.y1_2;
import com.google.protobuf.z1_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.CategoryListActivity;
import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.LoveCounterChooseBGActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.PictureQuotesListActivity;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;
import com.galnonia.beenlovememory.activities.TextQuotesListActivity;
import com.galnonia.beenlovememory.activities.VideoListActivity;
import com.galnonia.beenlovememory.activities.WallpaperActivity;
import com.galnonia.beenlovememory.models.CategoryModel;
import com.galnonia.beenlovememory.models.Picture;
import com.galnonia.beenlovememory.models.QuoteModel;
import com.galnonia.beenlovememory.models.VideoModel;

import core.DataSource;
import core.OnlineStatus;
import core.QueryManager;

import database.DataError;
import database.DataListener;
import database.DataSnapshotNode;

import db.query.DatabaseOpenHelper;
import db.query.DbExecutor;
import db.query.DbTaskRunnable;

import defaults.Placeholders;

import events.SyncEvent;

import firestore.ArrayMessage;
import firestore.ArrayMessageBuilder;
import firestore.MapMessage;
import firestore.MapMessageBuilder;
import firestore.ValueMessage;
import firestore.ValueMessageBuilder;

import futures.FutureUtils;

import geo.LatLngMessage;

import tasks.HandshakeResponse;
import handshake.WebSocketHandshake;

import holders.ActivityHolder;

import insets.InsetsListener;
import insets.WindowInsetsData;

import iteration.ChildIterable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import layout.InsetsPaddingHelper;

import local.LocalPersistence;
import local.MigrationTask;

import logging.LogEventTask;

import mapping.InitTask;
import mapping.MapperPath;
import mapping.MapperUtil;
import mapping.ObjectMapper;


import app.measurement.AnalyticsCore;
import app.measurement.AnalyticsLogger;
import measurement.EventLogger;
import measurement.MeasurementService;

import mutation.FieldTransformEntry;
import mutation.ServerTimestampOp;

import paths.BasePath;
import paths.DatabaseRef;
import paths.DocumentFieldPath;

import pool.PoolImpl;

import remote.SyncCallback;

import tb.ResultCallback;

import scheduling.TaskScheduler;

import sheet.EdgeToEdgeCallback;
import sheet.InsetSheetDialog;

import sorted.KeySet;

import state.ThreadState;

import tasks.FutureTask2;
import tasks.TaskContinuation;

import timing.EpochTime;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;
import app.memory.util.BooleanCallback;

import values.ByteBlob;
import values.DeleteSentinel;
import values.DocumentHandle;
import values.GeoLocation;
import values.SentinelValue;
import values.TimestampSentinel;

public final class ListenerTask implements TaskContinuation, EventLogger, InsetsListener, SyncCallback, MigrationTask, OnItemClickListener, DataListener, r2_2, OnObjectClickListener, BooleanCallback {
   /**
    * Chooses the branch in the int constructor, in onApplyInsets and in
    * onItemClick(View,int,String); the other callbacks ignore it and depend only on what target
    * holds.
    */
   public int kind;
   /**
    * Each callback casts this to its own expected type, so calling a method that does not match
    * the constructor used fails with ClassCastException.
    */
   public Object target;

   /**
    * Kind 15 leaves target null, and kind 28 builds a PoolImpl on TaskScheduler.INSTANCE counted
    * in minutes; every other kind gets Placeholders.EMPTY.
    */
   public ListenerTask(int id) {
      this.kind = id;
      switch(this.kind) {
      case 15:
         this.target = null;
         break;
      case 28:
         ViewUtils.checkNotNull(TimeUnit.MINUTES, "timeUnit");
         this.target = new PoolImpl(TaskScheduler.INSTANCE, TimeUnit.MINUTES);
         break;
      default:
         this.target = Placeholders.EMPTY;
      }

   }

   /**
    * Fixes kind 26, starts an InitTask on DbExecutor with a new ActionCallback(24), and keeps that
    * callback as target; runHelperTask, runListTask and runUpdateTask all need this ActionCallback
    * target.
    */
   public ListenerTask(Context context) {
      this.kind = 26;
      hb_2 adsClient = new hb_2(context);
      ActionCallback callback = new ActionCallback(24);
      DbExecutor.execute(new InitTask(context, 10, callback));
      this.target = callback;
   }

   /**
    * General form in which the caller picks both kind and target; the pair must match the
    * callbacks later invoked, for example a DatabaseRef target for parseData or kind 5 with an
    * InsetSheetDialog for onApplyInsets.
    */
   public ListenerTask(int index, Object id) {
      this.kind = index;
      this.target = id;
   }

   public ListenerTask(QueryManager b) {
      this.kind = 12;
      this.target = b;
   }

   /**
    * Same pool as kind 28 in the int constructor but with the caller's unit; the null check runs
    * before PoolImpl is built.
    */
   public ListenerTask(TimeUnit string) {
      this.kind = 28;
      ViewUtils.checkNotNull(string, "timeUnit");
      this.target = new PoolImpl(TaskScheduler.INSTANCE, string);
   }

   public ListenerTask(PoolImpl l) {
      this.kind = 28;
      this.target = l;
   }

   /**
    * Seconds pass through unchanged and nanoseconds lose their last three digits, e.g. 123456789
    * ns is stored as 123456000 ns.
    */
   public static ValueMessage buildTimestampValue(EpochTime data) {
      // Truncate to whole microseconds.
      int nanos = data.nanoseconds / 1000 * 1000;
      ValueMessageBuilder valueBuilder = ValueMessage.newBuilder();
      y1_2 timestampBuilder = z1_2.D();
      timestampBuilder.d();
      z1_2.y((z1_2)timestampBuilder.z, data.seconds);
      timestampBuilder.d();
      z1_2.z((z1_2)timestampBuilder.z, nanos);
      valueBuilder.setTimestamp(timestampBuilder);
      return (ValueMessage)valueBuilder.b();
   }

   /**
    * Returns null only when it handles a sentinel, whose effect is recorded on the accumulator
    * instead of being emitted as a value; every other accepted input yields a non-null message.
    * The path comes from context.z (null for list elements), the accumulator from context.B, and
    * errors are thrown as the value context.d(...) returns.
    */
   public final ValueMessage parseData(Object input, u_2 context) {
      boolean isMap = input instanceof Map;
      boolean nonEmptyPath = true;
      if (isMap) {
         Map map = (Map)input;
         ValueMessageBuilder builder;
         // An empty map still adds its own path to the field mask, unless the path is null or
         // empty as at the root, and yields an empty map value.
         if (map.isEmpty()) {
            BasePath path = (DocumentFieldPath)context.z;
            if (path != null && !path.isEmpty()) {
               DocumentFieldPath fieldPath = (DocumentFieldPath)context.z;
               ((Set)((HandshakeResponse)context.B).fieldMask).add(fieldPath);
            }

            builder = ValueMessage.newBuilder();
            builder.setMapValue(MapMessage.getDefaultInstance());
         } else {
            MapMessageBuilder mapBuilder = MapMessage.newBuilder();
            // Each entry is parsed with a child context whose path is the parent path plus the
            // key; when the parent path is null, as inside a list, the child path stays null too.
            for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
               if (!(entry.getKey() instanceof String)) {
                  throw context.d(String.format("Non-String Map key (%s) is not allowed", entry.getValue()));
               }

               String key = (String)entry.getKey();
               Object value = entry.getValue();
               BasePath parentPath = (DocumentFieldPath)context.z;
               DocumentFieldPath childPath = parentPath == null ? null : (DocumentFieldPath)parentPath.append(key);
               u_2 childContext = new u_2((HandshakeResponse)context.B, childPath, false, 11);
               if (key.isEmpty()) {
                  throw childContext.d("Document fields must not be empty");
               }

               if (childContext.n0() && key.startsWith("__") && key.endsWith("__")) {
                  throw childContext.d("Document fields cannot begin and end with \"__\"");
               }

               // A null result, which comes only from a sentinel, is left out of the map, so a
               // field whose value is a delete or timestamp sentinel produces no key.
               ValueMessage parsed = this.parseData(value, childContext);
               if (parsed != null) {
                  mapBuilder.putField(parsed, key);
               }
            }

            builder = ValueMessage.newBuilder();
            builder.setMapFromBuilder(mapBuilder);
         }

         return (ValueMessage)builder.b();
      }

      // Sentinels are accepted only when context.n0() is true and the path is non-null; list
      // elements always have a null path, so any sentinel inside a list is rejected.
      if (input instanceof SentinelValue) {
         SentinelValue sentinel = (SentinelValue)input;
         if (!context.n0()) {
            throw context.d(String.format("%s() can only be used with set() and update()", sentinel.methodName()));
         }

         Object pathObject = context.z;
         DocumentFieldPath path = (DocumentFieldPath)pathObject;
         if (path == null) {
            throw context.d(String.format("%s() is not currently supported inside arrays", sentinel.methodName()));
         }

         // A delete is kept only for the MergeSet source. For Update, a delete reaching this point
         // must be nested, so the check asserts a non-empty path before rejecting it. Any other
         // source is rejected with the set/merge message.
         if (sentinel instanceof DeleteSentinel) {
            Object accumulator = context.B;
            if ((DataSource)((HandshakeResponse)accumulator).source != DataSource.MergeSet) {
               if ((DataSource)((HandshakeResponse)accumulator).source == DataSource.Update) {
                  ViewUtils.check(((DocumentFieldPath)pathObject).length() <= 0 ? false : nonEmptyPath,
                        "FieldValue.delete() at the top level should have already been handled.");
                  throw context.d("FieldValue.delete() can only appear at the top level of your update data");
               }

               throw context.d("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
            }

            // Under MergeSet the deleted path joins the mask while the map gets no value for it.
            DocumentFieldPath maskPath = (DocumentFieldPath)pathObject;
            ((Set)((HandshakeResponse)accumulator).fieldMask).add(maskPath);
         } else {
            if (!(sentinel instanceof TimestampSentinel)) {
               Object[] args = new Object[1];
               int flags = MapperUtil.FLAGS;
               args[0] = sentinel == null ? "null" : sentinel.getClass().getName();
               ViewUtils.fail("Unknown FieldValue type: %s", args);
               throw null;
            }

            // A server timestamp becomes a FieldTransformEntry at its path in fieldTransforms;
            // nothing is added to the mask or the map.
            ServerTimestampOp operation = ServerTimestampOp.INSTANCE;
            ((ArrayList)((HandshakeResponse)context.B).fieldTransforms).add(new FieldTransformEntry(path, operation));
         }

         return null;
      }

      // Every ordinary value, including null and lists, adds its own path to the mask; list
      // elements have a null path and add nothing.
      DocumentFieldPath currentPath = (DocumentFieldPath)context.z;
      if (currentPath != null) {
         ((Set)((HandshakeResponse)context.B).fieldMask).add(currentPath);
      }

      if (input instanceof List) {
         // A list found while parsing a list element is rejected unless the source is
         // ArrayArgument, which parseArgument uses when allowArrays is true.
         if (context.A && (DataSource)((HandshakeResponse)context.B).source != DataSource.ArrayArgument) {
            throw context.d("Nested arrays are not supported");
         }

         List list = (List)input;
         ArrayMessageBuilder arrayBuilder = ArrayMessage.newBuilder();
         for (Object element : list) {
            // Each element gets a fresh context with a null path and the list flag set; a null
            // result is replaced with a null value so element positions stay aligned.
            ValueMessage parsed = this.parseData(element, new u_2((HandshakeResponse)context.B, null, true, 11));
            if (parsed == null) {
               com.google.protobuf.b0_2 nullBuilder = ValueMessage.newBuilder();
               nullBuilder.d();
               ValueMessage.setNull((ValueMessage)nullBuilder.z);
               parsed = (ValueMessage)nullBuilder.b();
            }

            arrayBuilder.d();
            ArrayMessage.addValue((ArrayMessage)arrayBuilder.z, parsed);
         }

         ValueMessageBuilder builder = ValueMessage.newBuilder();
         builder.setArrayFromBuilder(arrayBuilder);
         return (ValueMessage)builder.b();
      }

      com.google.protobuf.e0_2 message;
      if (input == null) {
         com.google.protobuf.b0_2 nullBuilder = ValueMessage.newBuilder();
         nullBuilder.d();
         ValueMessage.setNull((ValueMessage)nullBuilder.z);
         message = nullBuilder.b();
      } else {
         ValueMessageBuilder builder;
         long longValue;
         // Integer and Long both become integer values, while Float and Double become doubles;
         // Float is widened, so 0.1f is stored as 0.10000000149011612.
         if (input instanceof Integer) {
            builder = ValueMessage.newBuilder();
            longValue = ((Integer)input).intValue();
            builder.setInteger(longValue);
         } else if (!(input instanceof Long)) {
            double doubleValue;
            if (input instanceof Float) {
               builder = ValueMessage.newBuilder();
               doubleValue = ((Float)input).doubleValue();
               builder.setDouble(doubleValue);
            } else if (!(input instanceof Double)) {
               if (input instanceof Boolean) {
                  builder = ValueMessage.newBuilder();
                  boolean booleanValue = (Boolean)input;
                  builder.d();
                  ValueMessage.setBoolean((ValueMessage)builder.z, booleanValue);
               } else if (input instanceof String) {
                  builder = ValueMessage.newBuilder();
                  String text = (String)input;
                  builder.d();
                  ValueMessage.setString((ValueMessage)builder.z, text);
               } else {
                  // A Date is turned into an EpochTime first, so it gets the same microsecond
                  // truncation as an EpochTime input.
                  if (input instanceof Date) {
                     return buildTimestampValue(new EpochTime((Date)input));
                  }

                  if (input instanceof EpochTime) {
                     return buildTimestampValue((EpochTime)input);
                  }

                  if (input instanceof GeoLocation) {
                     GeoLocation location = (GeoLocation)input;
                     builder = ValueMessage.newBuilder();
                     com.google.protobuf.b0_2 latLngBuilder = LatLngMessage.newBuilder();
                     latLngBuilder.d();
                     LatLngMessage.setLatitude((LatLngMessage)latLngBuilder.z, location.latitude);
                     latLngBuilder.d();
                     LatLngMessage.setLongitude((LatLngMessage)latLngBuilder.z, location.longitude);
                     builder.d();
                     ValueMessage.setGeoPoint((ValueMessage)builder.z, (LatLngMessage)latLngBuilder.b());
                  } else if (input instanceof ByteBlob) {
                     builder = ValueMessage.newBuilder();
                     ByteBlob blob = (ByteBlob)input;
                     builder.d();
                     ValueMessage.setBytes((ValueMessage)builder.z, blob.bytes);
                  } else {
                     // Anything not matched above is rejected; Java arrays get a message pointing
                     // to List, and other types name their class.
                     if (!(input instanceof DocumentHandle)) {
                        if (!input.getClass().isArray()) {
                           int flags = MapperUtil.FLAGS;
                           throw context.d("Unsupported type: ".concat(input.getClass().getName()));
                        }

                        throw context.d("Arrays are not supported; use a List instead");
                     }

                     // The target must be a DatabaseRef here. A reference tied to a
                     // FirebaseFirestore must belong to that same database. A reference with no
                     // firestore skips the check and is still named with target's ids.
                     DocumentHandle reference = (DocumentHandle)input;
                     FirebaseFirestore firestore = reference.firestore;
                     if (firestore != null) {
                        DatabaseRef expected = (DatabaseRef)this.target;
                        DatabaseRef actual = firestore.b;
                        if (!actual.equals(expected)) {
                           Object[] args = new Object[4];
                           args[0] = actual.projectId;
                           args[1] = actual.databaseId;
                           DatabaseRef own = (DatabaseRef)this.target;
                           args[2] = own.projectId;
                           args[3] = own.databaseId;
                           throw context.d(String.format("Document reference is for database %s/%s but should be for database %s/%s",
                                 args));
                        }
                     }

                     // With project "demo", database "db" and document path "users/u1", the name
                     // is "projects/demo/databases/db/documents/users/u1".
                     builder = ValueMessage.newBuilder();
                     Object[] args = new Object[3];
                     DatabaseRef own = (DatabaseRef)this.target;
                     args[0] = own.projectId;
                     args[1] = own.databaseId;
                     args[2] = reference.key.path.canonicalString();
                     String referenceName = String.format("projects/%s/databases/%s/documents/%s", args);
                     builder.d();
                     ValueMessage.setReference((ValueMessage)builder.z, referenceName);
                  }
               }
            } else {
               builder = ValueMessage.newBuilder();
               doubleValue = (Double)input;
               builder.setDouble(doubleValue);
            }
         } else {
            builder = ValueMessage.newBuilder();
            longValue = (Long)input;
            builder.setInteger(longValue);
         }

         message = builder.b();
      }

      return (ValueMessage)message;
   }

   @Override
   public final Object then(FutureTask2 task) {
      VelvoTorClient client = (VelvoTorClient)this.target;
      if (!task.isSuccessful() && !task.isCanceled()) {
         Exception error = task.getException();
         if (error instanceof ApiFailure) {
            int statusCode = ((ApiFailure)error).status.statusCode;
            // These codes retry with the fallback client; others map to a readable failure.
            if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
               Exception failure;
               if (statusCode == 43000) {
                  failure = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
               } else {
                  // Codes other than 43000 and the fallback set return the original failed task
                  // unchanged; status 10, for example, passes straight through.
                  if (statusCode != 15) {
                     return task;
                  }

                  failure = new Exception("The operation to get app set ID timed out. Please try again later.");
               }

               task = FutureUtils.forException(failure);
            } else {
               task = client.fallbackClient.getVelvoTorInfo();
            }
         }
      }

      return task;
   }

   @Override
   public final KeySet lookup(int index) {
      return ((android.support.v4.media.b_2)this.target).d().lookup(index);
   }

   @Override
   public final void onLoadFailed(DataError p0) {
      p0.getDetails().toString();
      ((PictureQuotesListActivity)this.target).loadQuotesFromPrefs();
   }

   @Override
   public final void onStatusChanged(OnlineStatus callback) {
      ((android.support.v4.media.b_2)this.target).d().onStatusChanged(callback);
   }

   @Override
   public final void logEvent(String eventName, Bundle bundle) {
      if (TextUtils.isEmpty(eventName)) {
         AnalyticsCore analyticsCore = ((MeasurementService)this.target).core;
         if (analyticsCore != null) {
            AnalyticsLogger logger = analyticsCore.logger;
            AnalyticsCore.checkInitialized(logger);
            logger.error.log("_err", "AppId not known when logging event");
         }

      } else {
         ((MeasurementService)this.target).getScheduler().post(new LogEventTask(this, eventName, bundle));
      }
   }

   @Override
   public final void onEvent(SyncEvent callback) {
      ((android.support.v4.media.b_2)this.target).d().onEvent(callback);
   }

   @Override
   public final void onDataLoaded(DataSnapshotNode dataSnapshotTask) {
      Iterator it = dataSnapshotTask.childNodes.iterator();
      for (DataSnapshotNode child : (Iterable<DataSnapshotNode>)new ChildIterable(dataSnapshotTask, it)) {
         Picture picture = (Picture)child.getValue(Picture.class);
         if (picture != null) {
            PictureQuotesListActivity activity = (PictureQuotesListActivity)this.target;
            String favourite;
            if (activity.prefs.isFavourite(picture)) {
               favourite = "1";
            } else {
               favourite = "0";
            }

            picture.setFavourite(favourite);
            ((PictureQuotesListActivity)this.target).quoteList.add(picture);
         }
      }

      PictureQuotesListActivity activity = (PictureQuotesListActivity)this.target;
      AppUtils.logActivityEvent(activity.analytics, activity.logTag, "FIREBASE_DB", "FIREBASE_DB");
      ((PictureQuotesListActivity)this.target).loadQuotesFromPrefs();
   }

   @Override
   public final void onRejected(int index, ThreadState privilegedThreadFactory) {
      ((android.support.v4.media.b_2)this.target).d().onRejected(index, privilegedThreadFactory);
   }

   @Override
   public final WindowInsetsData onApplyInsets(View v, WindowInsetsData insets) {
      switch(this.kind) {
      case 5:
         // The old edge callback is removed before its replacement is created, so the behavior
         // never holds two of them. The new one is built from these insets, attached to the
         // window, then registered.
         InsetSheetDialog dialog = (InsetSheetDialog)this.target;
         EdgeToEdgeCallback callback = dialog.edgeCallback;
         if (callback != null) {
            dialog.behavior.removeBottomSheetCallback(callback);
         }

         dialog = (InsetSheetDialog)this.target;
         dialog.edgeCallback = new EdgeToEdgeCallback(dialog.sheetView, insets);
         ((InsetSheetDialog)this.target).edgeCallback.attachWindow(((InsetSheetDialog)this.target).getWindow());
         dialog = (InsetSheetDialog)this.target;
         BottomSheetBehavior behavior = dialog.behavior;
         callback = dialog.edgeCallback;
         behavior.addBottomSheetCallback(callback);

         return insets;
      // Left, top and right insets are stored before updatePadding runs; the bottom inset is not
      // read here.
      default:
         ((InsetsPaddingHelper)this.target).leftInset = insets.getLeftInset();
         ((InsetsPaddingHelper)this.target).topInset = insets.getTopInset();
         ((InsetsPaddingHelper)this.target).rightInset = insets.getRightInset();
         ((InsetsPaddingHelper)this.target).updatePadding();
         return insets;
      }
   }

   @Override
   public final void onFailed(int index, ThreadState threadState) {
      ((android.support.v4.media.b_2)this.target).d().onFailed(index, threadState);
   }

   @Override
   public final void onResult(SyncEvent callback) {
      ((android.support.v4.media.b_2)this.target).d().onResult(callback);
   }

   /**
    * Queues DeferredTask(3) on DbExecutor for the DatabaseOpenHelper held in the ActionCallback's
    * target; a null target does nothing, and any exception, including a cast failure, is logged
    * rather than thrown.
    */
   public final void runHelperTask() {
      try {
         Object callback = this.target;
         if ((ActionCallback)callback != null) {
            DatabaseOpenHelper helper = (DatabaseOpenHelper)((ActionCallback)callback).target;
            DeferredTask task = new DeferredTask(3, helper);
            DbExecutor.execute(task);
         }
      } catch (Exception e) {
         AppUtils.logException(e);
      }

   }

   @Override
   public final void onBooleanResult(boolean success) {
      if (!success) {
         Object owner = ((ActivityHolder)this.target).owner;
         WallpaperActivity activity = (WallpaperActivity)owner;
         FrameLayout adContainer = ((WallpaperActivity)owner).adContainer;
         if (adContainer != null) {
            try {
               if (com.bumptech.glide.c_2.C != null) {
                  adContainer.removeAllViews();
                  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2,
                        com.bumptech.glide.c_2.D);
                  params.addRule(12);
                  adContainer.setLayoutParams(params);
                  com.bumptech.glide.c_2.S(activity, adContainer, activity.analytics);
               }
            } catch (Exception e) {
               AppUtils.logException(e);
            }
         }
      }

   }

   /**
    * Input goes through ObjectMapper.convert with MapperPath.DEFAULT before parseData, so
    * parseData only sees what that conversion returns.
    */
   public final ValueMessage convertAndParse(Object input, u_2 context) {
      return this.parseData(ObjectMapper.convert(input, MapperPath.DEFAULT), context);
   }

   /**
    * Parses from the empty root path with an Argument source, or with ArrayArgument when
    * allowArrays is true, which lets lists nest. It then asserts that the result is non-null and
    * that no field transform was recorded, so a top-level sentinel fails here or inside parseData.
    */
   public final ValueMessage parseArgument(Object input, boolean allowArrays) {
      HandshakeResponse accumulator = new HandshakeResponse(allowArrays ? DataSource.ArrayArgument : DataSource.Argument);
      ValueMessage parsed = this.convertAndParse(input, new u_2(accumulator, DocumentFieldPath.EMPTY));
      ViewUtils.check(parsed != null, "Parsed data should not be null.");
      ViewUtils.check(((ArrayList)accumulator.fieldTransforms).isEmpty(), "Field transforms should have been disallowed.");
      return parsed;
   }

   /**
    * Wraps an AppPreferences task (27, 0) holding this listener, the objects and the result
    * callback in a DbTaskRunnable over the ActionCallback target; any failure, including a cast
    * failure, is logged.
    */
   public final void runListTask(ArrayList objects, ResultCallback resultCallback) {
      try {
         ActionCallback callback = (ActionCallback)this.target;
         AppPreferences task = new AppPreferences(this, objects, resultCallback, 27, 0);
         DbTaskRunnable runnable = new DbTaskRunnable(callback, task, 1);
         DbExecutor.execute(runnable);
      } catch (Exception e) {
         AppUtils.logException(e);
      }

   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      AppUtils.vibrateTick(((QuotePreviewActivity)this.target).self);
      int itemId = item.getItemId();
      String eventName = "";
      if (itemId == R.id.download_menu_home_screen) {
         QuotePreviewActivity.showWithDelay((QuotePreviewActivity)this.target, "home");
         eventName = "SET_AS_HOMESCREEN";
      } else if (itemId == R.id.download_menu_lock_screen) {
         QuotePreviewActivity.showWithDelay((QuotePreviewActivity)this.target, "lock");
         eventName = "SET_AS_LOCKSCREEN";
      }

      if (!eventName.isEmpty()) {
         QuotePreviewActivity activity = (QuotePreviewActivity)this.target;
         AppUtils.logActivityEvent(activity.analytics, activity.tag, "PREVIEW_SCREEN", eventName);
      }

      return false;
   }

   @Override
   public final void onItemClick(View view, int position, Object item) {
      String eventName = "FAVOURITE";
      AppUtils.vibrateShort(((TextQuotesListActivity)this.target).activity);
      QuoteModel quote = (QuoteModel)item;
      if (quote != null) {
         int quoteId = quote.id;
         int index;
         // Index of the quote in the shared list, or -1 when it is missing or the lookup fails.
         search: {
            try {
               ArrayList cachedList = MainActivity.cachedList;
               if (cachedList != null) {
                  int size = cachedList.size();
                  for (index = 0; index < size; index++) {
                     if (((QuoteModel)MainActivity.cachedList.get(index)).getId() == quoteId) {
                        break search;
                     }
                  }
               }
            } catch (Exception e) {
               AppUtils.logException(e);
            }

            index = -1;
         }

         // A quote that is not found, including one missing because cachedList is null, dismisses
         // the loading dialog, shows an error snackbar and returns before any event is logged.
         if (index == -1) {
            AppUtils.dismissSafely(((TextQuotesListActivity)this.target).loadingDialog);
            TextQuotesListActivity activity = (TextQuotesListActivity)this.target;
            AppUtils.showSnackbar(activity.layout, activity.recyclerView, activity.getString(R.string.error_msg), -1);
            return;
         }

         // Toggles the favourite flag: "0" becomes "1" and any other value becomes "0". The change
         // is written through controller.runUpdateTask before the cached model and the icon are
         // updated; e.g. "0" gives "1", the add toast and favorite1.
         if (view.getId() == R.id.bookmark_layout) {
            AppCompatImageView favouriteView = (AppCompatImageView)((TextQuotesListActivity)this.target).recyclerView.findViewHolderForAdapterPosition(position).itemView
                  .findViewById(R.id.detail_row_favourite);
            TextQuotesListActivity activity = (TextQuotesListActivity)this.target;
            String favourite = "0";

            try {
               ArrayList cachedList = MainActivity.cachedList;
               if (cachedList != null && cachedList.get(index) != null) {
                  QuoteModel cached = (QuoteModel)MainActivity.cachedList.get(index);
                  String cachedId = String.valueOf(cached.getId());
                  if (cached.getFavourite().equals("0")) {
                     favourite = "1";
                  }

                  activity.controller.runUpdateTask(cachedId, "FAVOURITE", favourite);
                  ((QuoteModel)MainActivity.cachedList.get(index)).setFavourite(favourite);
                  String message = favourite.equals("1") ? activity.getString(R.string.add_to_fav_toast)
                        : activity.getString(R.string.remove_to_fav_toast);
                  if (favouriteView != null) {
                     if (favourite.equals("1")) {
                        favouriteView.setImageResource(R.drawable.favorite1);
                     } else {
                        favouriteView.setImageResource(R.drawable.favorite0);
                     }
                  }

                  AppUtils.showSnackbar(activity.layout, activity.recyclerView, message, 500);
               } else {
                  AppUtils.showSnackbar(activity.layout, activity.recyclerView, activity.getString(R.string.error_msg), -1);
               }
            } catch (Exception e) {
               AppUtils.showSnackbar(activity.layout, activity.recyclerView, activity.getString(R.string.error_msg), -1);
               AppUtils.logException(e);
               AppUtils.dismissSafely(activity.loadingDialog);
            }

            com.bumptech.glide.c_2.U();
         } else if (view.getId() == R.id.copy_layout) {
            TextQuotesListActivity activity = (TextQuotesListActivity)this.target;

            try {
               activity.copyQuote(index);
               AppUtils.showSnackbar(activity.layout, activity.recyclerView, activity.getString(R.string.copy_clipbaord_toast), 500);
               AppUtils.logActivityEvent(activity.analytics, activity.tag, "LIST_TEXT_QUOTES", "COPY_TEXT");
            } catch (Exception e) {
               AppUtils.logException(e);
            }

            com.bumptech.glide.c_2.U();
            eventName = "COPY_OPTIONS";
         } else if (view.getId() == R.id.share_layout) {
            RelativeLayout container = (RelativeLayout)((TextQuotesListActivity)this.target).recyclerView.findViewHolderForAdapterPosition(position).itemView
                  .findViewById(R.id.detail_quote_container_id);
            TextQuotesListActivity.saveLayoutAsImage((TextQuotesListActivity)this.target, container);
            com.bumptech.glide.c_2.U();
            eventName = "SHARE";
         } else if (view.getId() == R.id.download_layout) {
            RelativeLayout container = (RelativeLayout)((TextQuotesListActivity)this.target).recyclerView.findViewHolderForAdapterPosition(position).itemView
                  .findViewById(R.id.detail_quote_container_id);
            TextQuotesListActivity.saveLayoutAsImage((TextQuotesListActivity)this.target, container);
            com.bumptech.glide.c_2.U();
            eventName = "DOWNLOAD";
         } else if (view.getId() == R.id.background_layout) {
            AppCompatImageView backgroundView = (AppCompatImageView)((TextQuotesListActivity)this.target).recyclerView.findViewHolderForAdapterPosition(position).itemView
                  .findViewById(R.id.detail_quote_background_id);
            int backgroundId = BackgroundHelper.setBackground(((TextQuotesListActivity)this.target).activity, backgroundView, -1, BackgroundHelper.databaseLoaded);
            ((QuoteModel)MainActivity.cachedList.get(index)).setBackgroundId(backgroundId);
            eventName = "BACKGROUND";
         } else {
            ArrayList cachedList = MainActivity.cachedList;
            if (cachedList != null && cachedList.get(index) != null) {
               QuoteModel cached = (QuoteModel)MainActivity.cachedList.get(index);
               BackgroundHelper.backgroundIndex = cached.getBackgroundId();
               Intent intent = new Intent(((TextQuotesListActivity)this.target).activity, DetailActivity.class);
               intent.putExtra("STORY_POS", index);
               intent.putExtra("STORY_CATEGORY_NAME", ((TextQuotesListActivity)this.target).categoryName);
               intent.putExtra("STORY_DESCRIPTION", String.valueOf(cached.getDescription()));
               intent.putExtra("STORY_ID", String.valueOf(cached.getId()));
               intent.putExtra("STORY_READ", String.valueOf(cached.getRead()));
               intent.putExtra("STORY_FAVOURITE", String.valueOf(cached.getFavourite()));
               intent.putExtra("STORY_BG_ID", cached.getBackgroundId());
               intent.putExtra("MAIN_CATEGORY_NAME", ((TextQuotesListActivity)this.target).categoryName);
               ((TextQuotesListActivity)this.target).startActivity(intent);
               eventName = "OPEN_DETAIL_VIEW";
            } else {
               TextQuotesListActivity activity = (TextQuotesListActivity)this.target;
               AppUtils.showSnackbar(activity.layout, activity.recyclerView, activity.getString(R.string.error_msg), -1);
               eventName = "";
            }

            TextQuotesListActivity activity = (TextQuotesListActivity)this.target;
            // From the third launch onward, with the toast flag off, the full-screen toast
            // preference is set; this runs whether or not the detail view opened.
            if (!activity.fullScreenToastEnabled && MainActivity.appLaunchCount > 2) {
               activity.preferences.putBooleanPref("KEY_FULL_SCREEN_MODE_TOAST", true);
            }
         }

         if (!eventName.isEmpty()) {
            TextQuotesListActivity activity = (TextQuotesListActivity)this.target;
            AppUtils.logActivityEvent(activity.analytics, activity.tag, "LIST_TEXT_QUOTES", eventName);
         }
      }

   }

   @Override
   public final void onItemClick(View view, int position, String text) {
      switch(this.kind) {
      case 18:
         com.bumptech.glide.c_2.U();
         AppUtils.vibrateShort(((CategoryListActivity)this.target).activity);
         ArrayList categoryItems = ((CategoryListActivity)this.target).categoryItems;
         if (categoryItems != null && categoryItems.get(position) != null) {
            Intent categoryIntent = new Intent(((CategoryListActivity)this.target).activity, TextQuotesListActivity.class);
            categoryIntent.putExtra("MAIN_CATEGORY_NAME", ((CategoryModel)((CategoryListActivity)this.target).categoryItems.get(position)).getCategoryName());
            categoryIntent.putExtra("MAIN_CATEGORY_ID", String.valueOf(((CategoryModel)((CategoryListActivity)this.target).categoryItems.get(position)).getCategoryId()));
            ((CategoryListActivity)this.target).startActivity(categoryIntent);
            CategoryListActivity categoryActivity = (CategoryListActivity)this.target;
            FirebaseAnalytics analytics = categoryActivity.analytics;
            String categoryName = ((CategoryModel)categoryActivity.categoryItems.get(position)).getCategoryName();
            AppUtils.logActivityEvent(analytics, categoryActivity.activityName, "CATEGORY_NAME", categoryName);
         }
         break;
      case 19:
         com.bumptech.glide.c_2.U();
         AppUtils.vibrateShort(((LoveCounterChooseBGActivity)this.target).activity);
         Intent resultIntent = new Intent();
         resultIntent.putExtra("WALLPAPER_POSITION", position);
         ((LoveCounterChooseBGActivity)this.target).setResult(-1, resultIntent);
         ((LoveCounterChooseBGActivity)this.target).finish();
         break;
      default:
         if (((VideoListActivity)this.target).videos.get(position) != null) {
            AppUtils.vibrateShort((VideoListActivity)this.target);
            String url = ((VideoModel)((VideoListActivity)this.target).videos.get(position)).getUrl();
            // A missing app for the chooser is logged and not rethrown, and the watch event is
            // still logged afterwards.
            Intent chooser = Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(url)), "Open With");

            try {
               ((VideoListActivity)this.target).startActivity(chooser);
            } catch (ActivityNotFoundException e) {
               AppUtils.logException(e);
            }

            String videoName = ((VideoModel)((VideoListActivity)this.target).videos.get(position)).getVideoName();
            VideoListActivity videoActivity = (VideoListActivity)this.target;
            AppUtils.logActivityEvent(videoActivity.analytics, videoActivity.tag, "VIDEO_WATCH", videoName);
         }
      }

   }

   /**
    * Builds a map from column 0 to column 1 of the provider query. A null cursor or zero rows give
    * an empty map, and when a key repeats the later row wins. The finally block closes the cursor
    * even on the zero-row return.
    */
   public final Object loadKeyValues() {
      j3_2 provider = (j3_2)this.target;
      Cursor cursor = provider.a.query(provider.b, j3_2.i, null, null, null);
      if (cursor == null) {
         return Collections.emptyMap();
      }

      Map map;
      try {
         int count = cursor.getCount();
         if (count == 0) {
            return Collections.emptyMap();
         }

         // Up to 256 rows use an ArrayMap. Above that, a HashMap with load factor 1.0 never resizes
         // while filling: 300 rows get capacity 512 and threshold 512.
         if (count <= 256) {
            map = new ArrayMap(count);
         } else {
            map = new HashMap<>(count, 1.0F);
         }

         while(cursor.moveToNext()) {
            map.put(cursor.getString(0), cursor.getString(1));
         }
      } finally {
         cursor.close();
      }

      return map;
   }

   @Override
   public final void run() {
      ((LocalPersistence)this.target).runTransaction("build overlays", new androidx.activity.b_2(18, this));
   }

   /**
    * Arguments reach WebSocketHandshake in the order value, listener, filter. The favourite toggle
    * calls it as (id, "FAVOURITE", "1"), so filter holds the id and listener holds the new flag.
    * The target must be an ActionCallback.
    */
   public final void runUpdateTask(String filter, String value, String listener) {
      ActionCallback callback = (ActionCallback)this.target;
      WebSocketHandshake task = new WebSocketHandshake(this, value, listener, filter);
      DbTaskRunnable runnable = new DbTaskRunnable(callback, task, 1);
      DbExecutor.execute(runnable);
   }
}
