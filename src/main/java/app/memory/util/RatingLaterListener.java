/*
 * Click handler for the rating dialog's later buttons. Both actions vibrate, dismiss the dialog
 * and call com.bumptech.glide.c_2.U(); they differ only in the analytics label.
 */
package app.memory.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class RatingLaterListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final FirebaseAnalytics analytics;
    public final int action;

    public RatingLaterListener(Activity activity, Dialog dialog, FirebaseAnalytics analytics, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
        this.analytics = analytics;
    }

    @Override
    public void onClick(View view) {
        // Action 0 logs LATER; any other value, such as 1, logs FEEDBACK_LATER.
        switch (action) {
            case 0: {
                AppUtils.vibrateTick(activity);
                dialog.dismiss();
                AppUtils.logActivityEvent(analytics, "Utils", "RATING_TAP", "LATER");
                com.bumptech.glide.c_2.U();
            }
            break;
            default: {
                AppUtils.vibrateTick(activity);
                dialog.dismiss();
                AppUtils.logActivityEvent(analytics, "Utils", "RATING_TAP", "FEEDBACK_LATER");
                com.bumptech.glide.c_2.U();
            }
        }
    }

}
