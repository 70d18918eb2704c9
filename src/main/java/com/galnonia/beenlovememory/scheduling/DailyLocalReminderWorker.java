package com.galnonia.beenlovememory.scheduling;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.QuoteModel;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.callbacks.DataLoadCallback;
import app.listeners.ActionCallback;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;
import db.query.DbExecutor;
import db.query.DbTaskRunnable;
import db.query.DetailsQuery;
import velvotor.client.ListenerTask;

/**
 * The daily local reminder: picks one unread quote of 160 characters or fewer from lb.db and shows
 * it as a story notification. The query's result goes to DataLoadCallback's default branch, which
 * fills quotes/currentQuote, shows the notification and releases pendingTask.
 */
public class DailyLocalReminderWorker extends Worker {

    // The categories the today's-quote card uses as well.
    public static final String REMINDER_CATEGORY_IDS = "4,5,8,18,26,52,53,55,56";
    /**
     * This is the longest time doWork blocks waiting for the query. After it, the work still
     * reports success.
     */
    public static final long QUERY_TIMEOUT_SECONDS = 30L;

    public ArrayList<QuoteModel> quotes = new ArrayList<>();
    public QuoteModel currentQuote;
    public final Context appContext;
    public ListenerTask pendingTask;

    public DailyLocalReminderWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.appContext = context.getApplicationContext();
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(appContext);
            // Reminders are on unless the user turned them off. When they are off, the run ends as
            // success with nothing shown.
            if (!settings.getBoolean(appContext.getString(R.string.key_notification_enable), true)) {
                return Result.success();
            }
            // With no database file there is no quote to show, and the run still counts as done.
            if (!BackgroundHelper.databaseExists(appContext)) {
                return Result.success();
            }
            // Counted down in onResult's finally, so the wait ends even when handleResult throws.
            final CountDownLatch done = new CountDownLatch(1);
            final DataLoadCallback callback = new DataLoadCallback(2, this);
            // Created before the query runs because DbTaskRunnable takes its target.
            pendingTask = new ListenerTask(appContext);
            DetailsQuery query = new DetailsQuery(REMINDER_CATEGORY_IDS, new tb.ResultCallback<ArrayList<QuoteModel>>() {
                @Override
                public void onResult(ArrayList<QuoteModel> result) {
                    try {
                        callback.handleResult(result);
                    } finally {
                        done.countDown();
                    }
                }
            }, 1);
            DbExecutor.execute(new DbTaskRunnable((ActionCallback) pendingTask.target, query, 0));
            // The worker's thread waits for the query so the work is not reported done before the
            // notification is shown.
            done.await(QUERY_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            // Also reached when the wait timed out; the result is success either way.
            return Result.success();
        } catch (Exception e) {
            AppUtils.logException(e);
            return Result.failure();
        }
    }
}
