/*
 * Rating-bar listener that records each new value in the shared one-element ratingHolder and swaps
 * the emoji image. For ratings above 3 it switches the dialog to its submit prompt with a pulsing
 * submit button. Every change also vibrates.
 */
package app.memory.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.button.MaterialButton;
import com.galnonia.beenlovememory.R;

import rating.RatingChangeListener;

public final class RatingEmojiListener implements RatingChangeListener {
    public final LinearLayout feedbackLabelLayout;
    public final LinearLayout thanksLabelLayout;
    public final LinearLayout ratingLayout;
    public final Activity activity;
    public final AppCompatImageView ratingEmoji;
    public final Resources resources;
    public final MaterialButton feedbackSubmitButton;

    public final float[] ratingHolder;
    public final TextView ratingTitle;
    public final TextView ratingMessage;


    public RatingEmojiListener(float[] rating, AppCompatImageView ratingEmoji, LinearLayout ratingLayout, LinearLayout thanksLabelLayout, LinearLayout feedbackLabelLayout, TextView ratingTitle, Resources resources, TextView ratingMessage, MaterialButton feedbackSubmitButton, Activity activity) {

        this.ratingHolder = rating;
        this.ratingEmoji = ratingEmoji;
        this.ratingLayout = ratingLayout;
        this.thanksLabelLayout = thanksLabelLayout;
        this.feedbackLabelLayout = feedbackLabelLayout;
        this.ratingTitle = ratingTitle;
        this.resources = resources;
        this.ratingMessage = ratingMessage;
        this.feedbackSubmitButton = feedbackSubmitButton;
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(float rating) {
        // Stored before any UI work, so a click handler reading ratingHolder[0] sees this value.
        ratingHolder[0] = rating;

        // Only exact whole values 1 to 5 change the emoji; values such as 2.5 or 0 leave the
        // previous image.
        if (rating == 1f) {
            ratingEmoji.setImageResource(R.drawable.emoji_1);


        } else if (rating == 2f) {
            ratingEmoji.setImageResource(R.drawable.emoji_2);

        } else if (rating == 3f) {
            ratingEmoji.setImageResource(R.drawable.emoji_3);
        } else if (rating == 4f) {
            ratingEmoji.setImageResource(R.drawable.emoji_4);
        } else if (rating == 5f) {
            ratingEmoji.setImageResource(R.drawable.emoji_5);
        }

        // Applies above 3 only: a rating of 4, for example, hides the rating and thanks rows and
        // shows the feedback label. A rating of 3 or below leaves every layout and text as it was.
        if (rating > 3f) {

            ratingLayout.setVisibility(View.GONE);
            thanksLabelLayout.setVisibility(View.GONE);
            feedbackLabelLayout.setVisibility(View.VISIBLE);

            ratingTitle.setText(resources.getString(R.string.rate_title_text));
            ratingMessage.setText(resources.getString(R.string.rating_msg));

            feedbackLabelLayout.setVisibility(View.VISIBLE);
            // Plays YoYo's Pulse effect on the submit button, at 2000 ms per cycle with repeat(2).
            YoYo.with(Techniques.Pulse).duration(2000).repeat(2).playOn(feedbackSubmitButton);


        }
        // Vibrates on every change, including values that match no emoji.
        AppUtils.vibrateTick(activity);
    }


}
