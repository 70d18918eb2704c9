// Stand-in for Play in-app review's ReviewInfo under the name QuotePreviewRatingTask uses (not served by
// any registry).
package review;

import com.google.android.play.core.review.ReviewInfo;

public abstract class ReviewDetails extends ReviewInfo {
    protected ReviewDetails() {
    }
}
