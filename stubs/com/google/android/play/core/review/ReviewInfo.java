// Stand-in for Play in-app review's ReviewInfo (not served by any registry): the token a review flow is
// launched with.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
    protected ReviewInfo() {
    }
}
