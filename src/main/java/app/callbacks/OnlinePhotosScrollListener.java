/*
 * Triggers endless scrolling for the online photo grid. On each downward scroll it copies the
 * visible and total item counts into OnlinePhotosListActivity and asks for the next page when the
 * last item is on screen. The paging state (isLoading, reachedEnd, currentPage, totalPages,
 * currentQuery) lives on the activity, which has to clear isLoading itself, since this listener
 * requests nothing while it is true.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.memory.util.AppUtils;

import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;

public final class OnlinePhotosScrollListener extends RecyclerView.OnScrollListener {
    public final OnlinePhotosListActivity activity;
    public final GridLayoutManager layoutManager;

    public OnlinePhotosScrollListener(OnlinePhotosListActivity onlinePhotosListActivity, GridLayoutManager gridLayoutManager) {
        this.activity = onlinePhotosListActivity;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward and purely horizontal scrolls, where dy is 0 or less, are ignored.
        if (dy > 0) {
            GridLayoutManager gridLayoutManager = this.layoutManager;
            OnlinePhotosListActivity onlinePhotosListActivity = this.activity;
            onlinePhotosListActivity.visibleItemCount = gridLayoutManager.getChildCount();
            this.activity.totalItemCount = this.layoutManager.getItemCount();
            int firstVisible = this.layoutManager.findFirstVisibleItemPosition();
            OnlinePhotosListActivity onlinePhotosListActivity2 = this.activity;
            // Example: 12 visible children with the first at position 88 and 100 items in total
            // gives 12 + 88 >= 100, so the bottom has been reached.
            if (!onlinePhotosListActivity2.isLoading && !onlinePhotosListActivity2.reachedEnd && onlinePhotosListActivity2.visibleItemCount + firstVisible >= onlinePhotosListActivity2.totalItemCount) {
                onlinePhotosListActivity2.isLoading = true;
                // A page is requested only while currentPage is below totalPages, and currentPage
                // is incremented before loadPhotos is called with the current query.
                if (onlinePhotosListActivity2.currentPage < onlinePhotosListActivity2.totalPages) {
                    onlinePhotosListActivity2.loadingBar.setVisibility(View.VISIBLE);
                    onlinePhotosListActivity2.currentPage++;
                    onlinePhotosListActivity2.loadPhotos(onlinePhotosListActivity2.currentQuery);
                    AppUtils.logActivityEvent(onlinePhotosListActivity2.analytics, onlinePhotosListActivity2.logTag,
                            "ONLINE_PHOTO", "SCROLL");
                }
            }
        }
    }
}
