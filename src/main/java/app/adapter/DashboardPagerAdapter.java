/*
 * Pager adapter that shows one QuoteModel per page. f renders the quote's description as HTML text
 * and sets the page background through BackgroundHelper. When the last page is bound, it posts
 * pageScrollTask to the ViewPager2, so the task runs after the current pass rather than during
 * binding. Taps are handled by DashboardStoryViewHolder, which receives the ActivityHost given
 * here.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.memory.util.BackgroundHelper;
import app.tasks.TaskRunnable;
import com.google.android.gms.internal.measurement.e6_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.QuoteModel;

import java.util.ArrayList;

public final class DashboardPagerAdapter extends androidx.recyclerview.widget.h0_2 {
    public final Context context;
    public final ArrayList items;
    public final ViewPager2 viewPager;
    public final ActivityHost listener;
    public final TaskRunnable pageScrollTask = new TaskRunnable(22, this);

    public DashboardPagerAdapter(Context context, ArrayList items, ViewPager2 viewPager, ActivityHost listener) {
        this.context = context;
        this.items = items;
        this.viewPager = viewPager;
        this.listener = listener;
    }

    @Override
    public int a() {
        return this.items.size();
    }

    @Override
    public androidx.recyclerview.widget.i1_2 g(RecyclerView recyclerView, int type) {
        View item_view = e6_2.e(recyclerView, R.layout.dashboard_view_pager_layout, recyclerView, false);
        return new DashboardStoryViewHolder(this, item_view, listener);
    }

    @Override
    public void f(androidx.recyclerview.widget.i1_2 holder, int position) {
        DashboardStoryViewHolder storyViewHolder = (DashboardStoryViewHolder) holder;
        ArrayList list = this.items;
        QuoteModel item = (QuoteModel) list.get(position);
        if (item != null) {
            String description = item.getDescription();
            // A null item or an empty description leaves the text view as it was, which on a
            // recycled page is the earlier quote.
            if(description != null && !description.isEmpty()) {
                storyViewHolder.quoteText.setText(Html.fromHtml(description));
            }
        }
        // The holder's pagerAdapter is this adapter, set when g created it, so this reads the same
        // context field.
        Context context1 = storyViewHolder.pagerAdapter.context;
        if (context1 != null) {
            BackgroundHelper.setBackground(context1, storyViewHolder.quoteImage, -1, BackgroundHelper.databaseLoaded);
        }

        // With five items, binding position 4 posts the task, and each later bind of that position
        // posts it again.
        if (position == list.size() - 1) {
            this.viewPager.post(pageScrollTask);
        }
    }
}
