/*
 * Click handler for submitting low-rating feedback. It shows a progress dialog, records the rating
 * as shown in AppPreferences, closes the rating dialog and hides the side menu card. It then
 * schedules the thanks-dialog step and logs a FEEDBACK_LOW analytics event.
 */
package app.memory.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.SideMenuActivity;

import measurement.DialogRunnable;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final Activity activity;
    public final EditText feedbackText;
    public final Resources resources;
    public final AppPreferences session;
    public final Dialog ratingDialog;
    public final Dialog thanksDialog;
    public final FirebaseAnalytics analytics;

    public FeedbackSubmitListener(Activity activity, EditText feedbackText, Resources resources, AppPreferences session,
                                  Dialog ratingDialog, Dialog thanksDialog, FirebaseAnalytics analytics) {
        this.activity = activity;
        this.feedbackText = feedbackText;
        this.resources = resources;
        this.session = session;
        this.ratingDialog = ratingDialog;
        this.thanksDialog = thanksDialog;
        this.analytics = analytics;
    }

    @Override
    public void onClick(View view) {
        AppUtils.vibrateTick(activity);
        final String feedback = feedbackText.getText().toString();

        // The returned dialog is stored back into AppUtils.progressDialog, so later callers see
        // the current instance.
        AppUtils.progressDialog = AppUtils.showProgressDialog(activity, AppUtils.progressDialog, true, resources.getString(R.string.rating_submit_toast));
        AppUtils.setRatingShown(session);
        ratingDialog.dismiss();
        try {
            // sideMenuCard is a static that may be null; errors here are only logged, so the
            // remaining steps still run.
            if (SideMenuActivity.sideMenuCard != null) {
                SideMenuActivity.sideMenuCard.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // The progress dialog closes two seconds later, with the loading dialog handed in.
        new Handler().postDelayed(new DialogRunnable(activity, thanksDialog, 22), 2000);
        AppUtils.logActivityEvent(analytics, "Utils", "RATING_TAP", "FEEDBACK_LOW");
        com.bumptech.glide.c_2.U();
    }

}
