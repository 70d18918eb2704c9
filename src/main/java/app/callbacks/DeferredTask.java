/*
 * Runs one of several deferred steps chosen by mode, casting target to the class that step needs.
 * Mode 0 feeds trending apps to a MainActivity from text it already downloaded, or else fetches
 * data/store_apps.json in the background. Mode 1 attaches a listener to a
 * PictureQuotesListActivity's quoteSet. Mode 2 reloads articles, and any other mode closes a
 * DatabaseOpenHelper.
 */
package app.callbacks;

import app.memory.util.AppUtils;
import app.memory.util.DatabaseDownloadTask;
import velvotor.client.ListenerTask;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.PictureQuotesListActivity;
import db.query.DatabaseOpenHelper;

import java.util.concurrent.Executors;

import app.listeners.ActionCallback;

public final class DeferredTask implements Runnable {

    public final int mode;
    public final Object target;

    public DeferredTask(int mode, Object target){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0: {
                MainActivityRunnable runnable = (MainActivityRunnable) target;
                try{
                    MainActivity activity = runnable.activity;
                    // Non-empty downloaded text is reused directly. Null or empty text starts a
                    // download on a newly created single-thread executor, and its result goes to
                    // an ActionCallback with mode 16 on the activity.
                    if (activity.downloadedText != null && !activity.downloadedText.isEmpty()) activity.loadTrendingApps(activity.downloadedText);
                    else {
                        ActionCallback callback = new ActionCallback(16, activity);
                        Executors.newSingleThreadExecutor().execute(
                                new DatabaseDownloadTask("data/store_apps.json", callback, 0));
                    }
                }catch (Exception e){ AppUtils.logException(e); }
                break;
            }

            case 1: {
                final PictureQuotesListActivity activity = (PictureQuotesListActivity) target;
                activity.quoteSet.addListener(new ListenerTask(21, activity));
                break;
            }

            case 2: {
                MainDataLoadCallback callback = (MainDataLoadCallback) target;
                callback.activity.loadArticles();
                break;
            }

            // Every mode above 2 lands here, so target must be a DatabaseOpenHelper for those
            // modes.
            default: {
                DatabaseOpenHelper helper = (DatabaseOpenHelper) target;
                helper.close();
                break;
            }
        }
    }
}
