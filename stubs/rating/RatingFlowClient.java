// Stand-in for Play in-app review's ReviewManager under the name the code uses (not served by any
// registry): the review request gives a ReviewInfo (config.ConfigStore) and the flow ends successfully,
// with no dialog, as the real flow may.
package rating;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import config.ConfigStore;

public class RatingFlowClient implements ReviewManager {
    public final Context context;

    public RatingFlowClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.<ReviewInfo>forResult(new ConfigStore());
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        if (activity == null || reviewInfo == null) {
            return Tasks.forException(new IllegalArgumentException("activity and reviewInfo must not be null"));
        }
        return Tasks.forResult(null);
    }

    /** Shrunk name of {@link #requestReviewFlow()}. */
    public ReviewTask<ReviewInfo> requestFlow() {
        return new ReviewTask<>(requestReviewFlow());
    }

    /** Shrunk name of {@link #launchReviewFlow(Activity, ReviewInfo)}. */
    public ReviewTask<Void> launchFlow(Activity activity, ReviewInfo reviewInfo) {
        return new ReviewTask<>(launchReviewFlow(activity, reviewInfo));
    }
}
