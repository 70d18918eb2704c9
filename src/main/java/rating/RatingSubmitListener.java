package rating;

import android.view.View;

import com.galnonia.beenlovememory.activities.SideMenuActivity;

import app.memory.util.AppUtils;

/**
 * Submit button of the dashboard rating card. The rating is shared with the card's star listener
 * through a one-element array. Ratings of 4 and up open the store page, lower ones the feedback
 * e-mail; either way the rating prompt is marked as shown and the card is hidden.
 */
public final class RatingSubmitListener implements View.OnClickListener {
    public final SideMenuActivity activity;
    public final int mode;
    public final float[] rating;

    public RatingSubmitListener(SideMenuActivity activity, int mode, float[] rating) {
        this.activity = activity;
        this.mode = mode;
        this.rating = rating;
    }

    @Override
    public final void onClick(View view) {
        try {
            AppUtils.vibrateTick(activity);
            // Whatever the card's star listener last stored in the shared array.
            float value = rating[0];
            // Any value above 3 takes the store path; 3 and below send the feedback e-mail.
            if (value > 3f) {
                AppUtils.openPlayStore(activity, activity.getPackageName());
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "RATING_TAP", "DASH_TRUE_" + value);
            } else {
                AppUtils.sendFeedbackEmail(activity);
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "RATING_TAP", "DASH_FEEDBACK_" + value);
            }
            // Marked on both paths, whichever one the user took.
            AppUtils.setRatingShown(activity.prefs);
            // The card is held in a static field and may be unset.
            if (SideMenuActivity.sideMenuCard != null) {
                SideMenuActivity.sideMenuCard.setVisibility(View.GONE);
            }
            com.bumptech.glide.c_2.U();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
