// Stand-in for the fuzzproductions RatingBar view (not on Maven Central): a star rating bar built
// on the platform RatingBar that reports whole-star ratings to the app's listener.
package com.fuzzproductions.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import rating.RatingChangeListener;

public class RatingBar extends AppCompatRatingBar {

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyle);
        setNumStars(5);
        setStepSize(1f);
        setIsIndicator(false);
    }

    public void setOnRatingBarChangeListener(final RatingChangeListener listener) {
        if (listener == null) {
            super.setOnRatingBarChangeListener(null);
            return;
        }
        super.setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChanged(rating));
    }
}
