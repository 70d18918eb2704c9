/*
 * Runs one of three SideMenuActivity loading jobs, chosen by the type given at construction. Type
 * 0 loads articles from Firestore and, when MainActivity.adClicked is set, the more-apps banner.
 * Type 1 starts an emoji2 n_2 task on a new single-thread executor with a SideMenuResultCallback
 * of type 3. Other types call loadArticles.
 */
package app.callbacks;

import android.content.Context;

import app.memory.util.AppUtils;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;

import java.util.concurrent.Executors;

public final class SideMenuRunnable implements Runnable {
    public final int type;
    public final SideMenuActivity activity;

    public SideMenuRunnable(SideMenuActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int type = this.type;
        final SideMenuActivity activity = this.activity;
        switch (type) {
            case 0:
                try {
                    activity.loadArticlesFromFirestore();
                    // A failure in either load is logged rather than thrown to the running thread,
                    // and a failure in the Firestore load also skips the banner.
                    if (MainActivity.adClicked) activity.loadMoreAppsBanner();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                break;
            case 1:
                try {
                    Context context = activity.getApplicationContext();
                    // The task gets the application context rather than the activity, together
                    // with a type 3 callback that holds the activity.
                    SideMenuResultCallback callback = new SideMenuResultCallback(activity, 3);

                    try {
                        Executors.newSingleThreadExecutor()
                                .execute(new androidx.emoji2.text.n_2(context, callback, "db", 8));
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                break;
            default:
                activity.loadArticles();
                break;
        }
    }
}
