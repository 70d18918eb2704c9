package listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import tasks.CompleteListener;

/**
 * The end of the in-app review flow: the rating prompt is marked as shown (the flow does not say
 * whether a review was left) and the outcome is logged.
 */
public final class ReviewResultListener implements CompleteListener {
    public final AppPreferences prefs;
    public final int type;
    public final FirebaseAnalytics analytics;

    public ReviewResultListener(AppPreferences prefs, int type, FirebaseAnalytics analytics) {
        this.prefs = prefs;
        this.type = type;
        this.analytics = analytics;
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
        boolean done = task.isSuccessful();
        // Only a successful flow marks the prompt as shown; a failed one leaves it unmarked.
        if (done) {
            AppUtils.setRatingShown(prefs);
        }
        // type is added only to the failure label, so type 2 logs REVIEW_FAILED2.
        AppUtils.logActivityEvent(analytics, "Utils", "RATING_TAP", done ? "REVIEW_DONE" : "REVIEW_FAILED" + type);
    }
}
