// Stand-in for Play in-app review's ReviewManager (not served by any registry): both tasks succeed, as
// the real flow does when Play decides not to show a dialog.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
