/*
 * Page holder for DashboardPagerAdapter that opens DetailActivity for the tapped quote. A tap
 * copies the host's sliderItems into the static MainActivity.cachedList and calls
 * AppUtils.vibrateTick. If that list has items, it sends the quote's position, description, id,
 * read and favourite values as string extras, then logs an analytics event. An exception anywhere
 * in this path is logged, and the tap has no further effect.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.memory.util.AppUtils;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.models.QuoteModel;

import java.util.ArrayList;

public final class DashboardStoryViewHolder extends androidx.recyclerview.widget.i1_2 implements View.OnClickListener{
    public TextView quoteText = null;
    public AppCompatImageView quoteImage = null;
    public final DashboardPagerAdapter pagerAdapter;
    public final ActivityHost activity;
    public DashboardStoryViewHolder(DashboardPagerAdapter adapter, View view, ActivityHost activity) {
        super(view);
        this.pagerAdapter = adapter;
                quoteText = view.findViewById(R.id.dashboardQuoteContent);
        quoteImage = view.findViewById(R.id.dashboardQuoteImageView);
        this.activity = activity;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final DashboardStoryViewHolder holder = this;
        int pos = holder.c();
        // activity must be a SideMenuActivity. The cast sits outside the try, so another host type
        // throws ClassCastException to the caller.
        SideMenuActivity act = (SideMenuActivity) activity;
        try {
            MainActivity.cachedList = act.sliderItems;
            AppUtils.vibrateTick(act);
            act.sliderItems.size();
            ArrayList mInstantQuoteList = MainActivity.cachedList;
            if (mInstantQuoteList != null && mInstantQuoteList.size() > 0) {
                // An index outside the list throws inside the try and is logged, and no screen
                // opens.
                final QuoteModel mQuoteModel = (QuoteModel) MainActivity.cachedList.get(pos);
                Intent intent = new Intent(act, DetailActivity.class);
                intent.putExtra("STORY_POS", pos);
                // String.valueOf turns each value into text, so a null description is sent as the
                // text "null".
                intent.putExtra("STORY_DESCRIPTION", String.valueOf(mQuoteModel.getDescription()));
                intent.putExtra("STORY_ID", String.valueOf(mQuoteModel.getId()));
                intent.putExtra("STORY_READ", String.valueOf(mQuoteModel.getRead()));
                intent.putExtra("STORY_FAVOURITE", String.valueOf(mQuoteModel.getFavourite()));
                act.startActivity(intent);

                AppUtils.logActivityEvent(
                        act.analytics,
                        act.screenName,
                        "DASHBOARD",
                        "VIEWPAGER_TAP"
                );
            }
        }catch (Exception e){
            AppUtils.logException(e);
        }
    }
}
