/*
 * Click handler for the rating dialog's submit button that branches on the star value in
 * rating[0]. Ratings of 3 or less turn the dialog into a feedback form and leave it open. Higher
 * ratings open the Play Store page for packageName, close the dialog after a delay, record the
 * rating as shown and log it. Both paths end with com.bumptech.glide.c_2.U().
 */
package app.memory.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.SideMenuActivity;

import app.tasks.TaskRunnable;

public final class RatingButtonListener implements View.OnClickListener {

    public final String packageName;
    public final TextView feedbackTitle;
    public final TextView feedbackMessage;
    public final LinearLayout ratingFeedbackFormLayout;
    public final LinearLayout feedbackOptionsLayout;
    public final Activity activity;
    public final Dialog dialog;
    public final Resources resources;
    public final LinearLayout ratingLayout;
    public final AppPreferences session;

    /**
     * One-element holder read at click time, so it sees whatever value was written after
     * construction, such as by RatingEmojiListener.
     */
    public final float rating[];
    public final FirebaseAnalytics analytics;

    public RatingButtonListener(Activity activity, float[] rating, TextView feedbackTitle, Resources resources, TextView feedbackMessage,
                                LinearLayout ratingFeedbackFormLayout, LinearLayout feedbackOptionsLayout, LinearLayout ratingLayout,
                                String packageName, Dialog dialog, AppPreferences session, FirebaseAnalytics analytics) {

        this.activity = activity;
        this.rating = rating;
        this.feedbackTitle = feedbackTitle;
        this.feedbackMessage = feedbackMessage;
        this.resources = resources;
        this.ratingFeedbackFormLayout = ratingFeedbackFormLayout;
        this.feedbackOptionsLayout = feedbackOptionsLayout;
        this.ratingLayout = ratingLayout;
        this.packageName = packageName;
        this.dialog = dialog;
        this.session = session;
        this.analytics = analytics;

    }

    @Override
    public void onClick(View view) {

        AppUtils.vibrateTick(activity);
        // Boundary: 3.0 goes to the feedback form, while 3.5 or 4.0 goes to the store.
        if (rating[0] <= 3f) {
            feedbackTitle.setText(resources.getString(R.string.feedback_txt1));
            // feedback_txt2 is a format string whose placeholder receives the app name.
            feedbackMessage.setText(String.format(resources.getString(R.string.feedback_txt2), resources.getString(R.string.app_name)));
            feedbackMessage.setGravity(Gravity.CENTER);
            ratingFeedbackFormLayout.setVisibility(View.VISIBLE);
            feedbackOptionsLayout.setVisibility(View.VISIBLE);
            feedbackOptionsLayout.setVisibility(View.VISIBLE);
            ratingLayout.setVisibility(View.GONE);

        } else {
            AppUtils.openPlayStore(activity, packageName);
            // The dialog is handed to TaskRunnable with code 23. It runs one second later on this
            // thread's Looper, after the store has been launched.
            new Handler().postDelayed(new TaskRunnable(23, dialog), 1000);
            AppUtils.setRatingShown(session);
            try {
                if (SideMenuActivity.sideMenuCard != null) {
                    SideMenuActivity.sideMenuCard.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            // Float concatenation keeps the decimal, so a 4-star rating logs TRUE_4.0.
            String ratingLabel = "TRUE_" + rating[0];
            AppUtils.logActivityEvent(analytics, "Utils", "RATING_TAP", ratingLabel);

        }
        com.bumptech.glide.c_2.U();
    }

}
