/*
 * Runs deferred steps for the articles list screen, chosen by mode. Mode 0 passes the activity's
 * adContainer and adManager to c_2.R with an ActionCallback built on this runnable. Mode 1 ends
 * loading and may show a full-screen tip. Every other mode scrolls the list back to the top.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.memory.util.AppUtils;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.ArticlesListActivity;
import com.galnonia.beenlovememory.activities.MainActivity;

import app.listeners.ActionCallback;

public final class ArticlesListRunnable implements Runnable{

    public final int mode;
    public final ArticlesListActivity activity;

    public ArticlesListRunnable(ArticlesListActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0: {
                com.bumptech.glide.c_2.R(activity.activity, activity.adContainer, activity.adManager, new ActionCallback(11, this));
                break;
            }

            case 1: {
                AppUtils.dismissSafely(activity.loadingDialog);

                // The tip is shown only when showFullScreenToast is false,
                // MainActivity.cachedItems holds at least one item and the app has launched more
                // than once.
                if (!activity.showFullScreenToast && MainActivity.cachedItems != null &&
                        MainActivity.cachedItems.size() > 0 && MainActivity.appLaunchCount > 1) {
                    AppUtils.showSnackbar(activity.mainLayout, activity.recyclerView,
                            activity.getString(R.string.fullScreen_article_toast),
                            -1);
                }
                break;
            }

            case 2: {
                // The cast requires the recyclerView's layout manager to be a LinearLayoutManager,
                // or this line throws. Offset 0 puts item 0 flush with the top edge.
                LinearLayoutManager llm = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
                llm.scrollToPositionWithOffset(0, 0);
                break;
            }

            default: {
                LinearLayoutManager llm = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
                llm.scrollToPositionWithOffset(0, 0);
                break;
            }
        }
    }
}
