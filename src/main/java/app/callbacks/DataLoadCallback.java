/*
 * Receives asynchronous results and routes them by the mode fixed at construction, with target
 * holding the object that consumes them. Mode 0 takes a category list and fills a
 * CategoryListActivity. Mode 1 takes a Long from the splash screen's database setup and decides
 * how to move on to the main screen. Any other mode takes a quote list for a
 * DailyLocalReminderWorker. The a method handles the Long itself and passes lists to handleResult,
 * which repeats the same mode switch to pick the consumer.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import app.adapter.CategoryAdapter;
import app.memory.util.AppUtils;
import app.notifications.NotificationHelper;
import velvotor.client.ListenerTask;
import com.galnonia.beenlovememory.activities.CategoryListActivity;
import com.galnonia.beenlovememory.activities.SplashScreenActivity;
import com.galnonia.beenlovememory.models.CategoryModel;
import com.galnonia.beenlovememory.models.QuoteModel;
import com.galnonia.beenlovememory.scheduling.DailyLocalReminderWorker;

import java.util.ArrayList;
import java.util.Collections;

import sorting.SortComparator;
import tasks.ResultCallback;

public final class DataLoadCallback implements ResultCallback {

    public final int mode;
    public final Object target;

    public DataLoadCallback(int mode, Object target){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void a(Object result) {
        // The mode must match both the result's runtime type and target's class, because both are
        // cast without checks and a mismatch throws ClassCastException.
        switch (mode){
            case 0: {
                final ArrayList<CategoryModel> list = (ArrayList<CategoryModel>) result;
                handleResult(list);
                break;
            }

            case 1: {
                final Long result1 = (Long) result;
                final SplashScreenActivity activity = (SplashScreenActivity) target;
                try {
                    // A null result fails unboxing here, and the NullPointerException is caught
                    // below, leading to the fallback navigation.
                    if (result1 > 0){
                        activity.preferences.putBooleanPref("KEY_IS_DB_READY", true);
                        activity.preferences.putBooleanPref("USE_DECRYPTION", false);
                        String status;
                        // The value 111 selects the FIREBASE_STORAGE status and any other positive
                        // value selects digitaloceanspaces. The chosen status is both passed to
                        // navigateToMain and logged as a DB_REMOTE_COPY event.
                        if (result1 == 111)
                            status = "FIREBASE_STORAGE";
                        else {
                            status = "digitaloceanspaces";
                        }
                        activity.navigateToMain(status, true);
                        AppUtils.logActivityEvent(activity.analytics, activity.tag, "DB_REMOTE_COPY", status);
                    }
                    else {
                        // Zero or a negative result marks the database as not ready and navigates
                        // with status DB and false.
                        activity.preferences.putBooleanPref("KEY_IS_DB_READY", false);
                        activity.navigateToMain("DB", false);
                    }
                }catch (Exception e){
                    // Any exception in this branch, including one from the preference writes or
                    // from navigateToMain itself, ends in one more navigateToMain call with false.
                    activity.navigateToMain("DB_REMOTE_COPY", false);
                    AppUtils.logException(e);
                }
                break;
            }

            default: {
                final ArrayList<QuoteModel> list = (ArrayList<QuoteModel>) result;
                handleResult(list);
                break;
            }
        }
    }

    public final void handleResult(ArrayList list){
        switch (mode){
            case 0: {
                final ArrayList<CategoryModel> items = (ArrayList<CategoryModel>) list;
                final CategoryListActivity activity = (CategoryListActivity) target;
                // A null or empty list skips all setup and only dismisses the loading dialog.
                if (items != null && items.size() > 0) {
                    activity.categoryItems = items;

                    //Organize the categories
                    try {
                        // Sorting has its own try, so a comparator failure is logged and the
                        // unsorted list is still bound below.
                        if (activity.categoryItems.size() > 0)
                            Collections.sort(activity.categoryItems, new SortComparator(7, activity));
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    try {
                        if (activity.categoryItems != null && activity.categoryItems.size() > 0) {
                            for (int i = 0, max = activity.categoryItems.size(); i < max; i++) {
                                // Null items and items with a category id of 0 or less keep their
                                // current image id. For id 12 the lookup name is
                                // drawable/category_12, and when getIdentifier returns 0 because
                                // no such resource exists, the id of drawable/test is used
                                // instead.
                                if (activity.categoryItems.get(i) != null && activity.categoryItems.get(i).getCategoryId() > 0) {
                                    activity.categoryItems.get(i).setImageID(
                                            activity.activity.getResources().getIdentifier("drawable/category_" + activity.categoryItems.get(i).getCategoryId(),
                                                    null, activity.activity.getPackageName()) != 0 ?
                                                    activity.activity.getResources().getIdentifier("drawable/category_" + activity.categoryItems.get(i).getCategoryId(),
                                                            null, activity.activity.getPackageName()) : activity.activity.getResources().getIdentifier("drawable/test",
                                                    null, activity.activity.getPackageName()));
                                }
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    try {
                        // The adapter is built only after sorting and image ids are done, so it
                        // receives the final list. A failure anywhere in this block makes
                        // mainLayout visible and dismisses the loading dialog.
                        activity.categoryAdapter = new CategoryAdapter(activity.activity, activity.categoryItems, 0);
                        activity.recyclerView.setAdapter(activity.categoryAdapter);
                        activity.categoryAdapter.setClickListener(new ListenerTask(18, activity));
                        new Handler().postDelayed(
                                new androidx.activity.b_2(28, activity), AppUtils.limit);
                    } catch (Exception e) {
                        activity.mainLayout.setVisibility(View.VISIBLE);
                        AppUtils.dismissSafely(activity.loadingDialog);
                        AppUtils.logException(e);
                    }
                }
                else {
                    AppUtils.dismissSafely(activity.loadingDialog);
                }
                break;
            }

            default: {
                final ArrayList<QuoteModel> quoteModels = (ArrayList<QuoteModel>) list;
                final DailyLocalReminderWorker reminderWorker = (DailyLocalReminderWorker) target;
                // The worker keeps the list even when it is null or empty, replacing any earlier
                // quotes.
                reminderWorker.quotes = quoteModels;
                if (quoteModels != null && quoteModels.size() > 0) {
                    // Only the first quote is used, and only when it and its description are
                    // non-null.
                    reminderWorker.currentQuote = reminderWorker.quotes.get(0);
                    if (reminderWorker.currentQuote != null && reminderWorker.currentQuote.getDescription() != null) {
                        NotificationHelper.showStoryNotification(
                                reminderWorker.appContext,
                                reminderWorker.currentQuote,
                                "LOCAL",
                                ""
                        );
                    }
                }
                // The pending task runs whether or not a notification was shown. Clearing the
                // field afterwards keeps a later result from running it a second time.
                ListenerTask listenerTask = reminderWorker.pendingTask;
                if (listenerTask != null) {
                    listenerTask.runHelperTask();
                    reminderWorker.pendingTask = null;
                }
            }
        }
    }
}
