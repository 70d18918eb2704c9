// Stand-in for Play in-app review's ReviewManagerFactory (not served by any registry).
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new rating.RatingFlowClient(context);
    }
}
