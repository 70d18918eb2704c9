/*
 * A page-change listener for the quote image pager. For actionId 0 it stores the new position on
 * DetailQuoteImageActivity and refreshes the favourite button for the picture at that index in the
 * static MainActivity.imageItems. Every other actionId does nothing, and target is cast only
 * inside case 0.
 */
package app.callbacks;

import app.pager.PageChangeListener;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailQuoteImageActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.models.Picture;

import java.util.ArrayList;

public final class QuoteImagePageCallback implements PageChangeListener {
    public final int actionId;
    public final Object target;

    public QuoteImagePageCallback(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    public final void onPositionChanged(int position) {
        switch (this.actionId) {
            case 0:
                DetailQuoteImageActivity detailQuoteImageActivity = (DetailQuoteImageActivity) this.target;
                detailQuoteImageActivity.storyPosition = position;
                ArrayList arrayList = MainActivity.imageItems;
                // When the shared list is null or empty the position is still stored but nothing
                // is refreshed, and the position must lie within the list or get throws.
                if (arrayList != null && arrayList.size() != 0) {
                    Picture picture = (Picture) MainActivity.imageItems.get(detailQuoteImageActivity.storyPosition);
                    int iconRes;
                    if (detailQuoteImageActivity.prefs.isFavourite(picture)) {
                        iconRes = R.drawable.favorite1;
                    } else {
                        iconRes = R.drawable.favorite0;
                    }
                    // The tag mirrors the icon resource id, which keeps the favourite state
                    // readable from the view itself.
                    detailQuoteImageActivity.favouriteButton.setImageResource(iconRes);
                    detailQuoteImageActivity.favouriteButton.setTag(Integer.valueOf(iconRes));
                    // After more than 3 app launches, if the swipe hint has not been shown, a page
                    // change stores KEY_SWIPE_QUOTE_TOAST as true.
                    if (!detailQuoteImageActivity.swipeToastShown && MainActivity.appLaunchCount > 3) {
                        detailQuoteImageActivity.prefs.putBooleanPref("KEY_SWIPE_QUOTE_TOAST", true);
                    }
                    com.bumptech.glide.c_2.T(detailQuoteImageActivity.activity, false);
                    com.bumptech.glide.c_2.U();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
