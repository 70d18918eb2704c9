/*
 * Runnable for the quote preview screen. Action 0 starts the in-app review flow using the client
 * and request held statically in AppUtils. Any other action shows the bottom buttons again and
 * dismisses the preview dialog.
 */
package app.callbacks;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import listeners.ReviewResultListener;
import rating.RatingFlowClient;
import review.ReviewDetails;

public final class QuotePreviewRatingTask implements Runnable {
	public final QuotePreviewActivity activity;
	public final int action;

	public QuotePreviewRatingTask(QuotePreviewActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void run() {
		QuotePreviewActivity host = activity;
		switch (action) {
			case 0:
				QuotePreviewActivity context = host.self;
				AppPreferences prefs = host.preferences;
				FirebaseAnalytics analytics = host.analytics;
				try {
					RatingFlowClient manager = AppUtils.sessionHelper;
					// A missing client or a missing request logs the same REVIEW_FAILED1 event
					// under "Utils", so the two cases look alike in analytics.
					if (manager != null) {
						ReviewDetails request = AppUtils.configStore;
						if (request != null) {
							// The flow's result goes to a ReviewResultListener of kind 2, which is
							// given the preferences and analytics.
							manager.launchFlow(context, request).addCompleteListener(new ReviewResultListener(prefs, 2, analytics));
						} else {
							AppUtils.logActivityEvent(analytics, "Utils", "RATING_TAP", "REVIEW_FAILED1");
						}
					} else {
						AppUtils.logActivityEvent(analytics, "Utils", "RATING_TAP", "REVIEW_FAILED1");
					}
					// The prompt flag is cleared whether the flow launched or a failure was
					// logged. Only an exception thrown earlier leaves it set.
					MainActivity.showRatingPrompt = false;
				} catch (Exception e) {
					AppUtils.logException(e);
				}
				return;
			default:
				// This branch runs when the task is built with any action other than 0.
				host.bottomButtonsLayout.setVisibility(View.VISIBLE);
				AppUtils.dismissSafely(host.previewDialog);
				return;
		}
	}
}
