package androidx.recyclerview.widget;

import android.view.View;

import com.galnonia.beenlovememory.activities.ArticlesListActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Arrays;

import app.adapter.NotificationListAdapter;
import app.callbacks.ArticleNotificationCallback;
import app.memory.util.AppUtils;
import utils.Constants;

/**
 * Scroll listener shared by several lists; kind picks the job and fixes the runtime type of
 * target: 1 pages in more articles at the end of the article list, 2 watches the picture-quote
 * list, 3 stops the notification rows' entry animation once the user scrolls.
 */
public final class m_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Failures are logged so a page request cannot throw out of the scroll callback.
        try {
            switch (kind) {
                case 1:
                    // At the bottom of the list (it can scroll down no further) the next page is
                    // read after the last article shown.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        loadMoreArticles((ArticlesListActivity) target);
                    }
                    break;
                // Any state change, including the first drag, turns the animation off; nothing
                // here turns it back on.
                case 3:
                    ((NotificationListAdapter) target).animateItems = false;
                    break;
                default:
                    // kind 2: the picture-quote set is read whole, so there is no further page.
                    break;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private static void loadMoreArticles(ArticlesListActivity activity) {
        // Nothing is asked for once a page came back empty, or before a first page gave the cursor.
        if (activity.reachedMaxLimit || MainActivity.lastDocument == null
                || !AppUtils.isNetworkAvailable(activity)) {
            return;
        }
        // Read once, so both queries resume from the same document even if the static field
        // changes meanwhile.
        DocumentSnapshot last = MainActivity.lastDocument;
        activity.progressBar.setVisibility(View.VISIBLE);
        ga.w_2 collection = activity.firestore.a(Constants.articlesFolder);
        // The same two queries as the first page, each resumed after the last document.
        if (activity.selectedTag != null && activity.selectedTag.isEmpty()) {
            collection.k("Love", "type").d().startAfter(last).c(Constants.maxItems).b()
                    .s(new ArticleNotificationCallback(activity, 0));
        } else {
            // ARRAY_CONTAINS_ANY matches articles whose tags array holds the selected tag.
            ga.m_2 tagFilter = new ga.m_2(ga.i_2.a("tags"), ia.m_2.ARRAY_CONTAINS_ANY, Arrays.asList(activity.selectedTag));
            collection.j(tagFilter).d().startAfter(last).c(Constants.maxItems).b()
                    .s(new ArticleNotificationCallback(activity, 1));
        }
        // Logged once per request, whatever the page brings back.
        AppUtils.logActivityEvent(activity.analytics, activity.activityName, "ARTICLE", "FETCH_LOAD_MORE");
    }
}
