/*
 * Stores each new rating in slot 0 of a one-element array, which the submit button reads. It then
 * sets the emoji for the rounded star count and pulses the submit button when the raw rating is
 * above three.
 */
package listeners;

import androidx.appcompat.widget.AppCompatImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.google.android.material.button.MaterialButton;

import app.memory.util.AppUtils;

/**
 * The dashboard rating card's stars: keeps the chosen rating for the submit button, shows the
 * matching emoji, and above three stars pulses the submit button.
 */
public final class RatingChangeListener implements rating.RatingChangeListener {
    public final SideMenuActivity activity;
    public final float[] ratingHolder;
    public final AppCompatImageView emojiView;
    public final MaterialButton submitButton;

    public RatingChangeListener(SideMenuActivity activity, float[] ratingHolder, AppCompatImageView emojiView,
                                MaterialButton submitButton) {
        this.activity = activity;
        this.ratingHolder = ratingHolder;
        this.emojiView = emojiView;
        this.submitButton = submitButton;
    }

    @Override
    public void onRatingChanged(float rating) {
        // Written before the try block, so the stored rating stays current even if the UI update
        // throws.
        ratingHolder[0] = rating;
        try {
            // Math.round rounds halves up: 2.5 gives 3, 4.5 gives 5 and 0.4 gives 0.
            int stars = Math.round(rating);
            int emoji;
            switch (stars) {
                case 1:
                    emoji = R.drawable.emoji_1;
                    break;
                case 2:
                    emoji = R.drawable.emoji_2;
                    break;
                case 3:
                    emoji = R.drawable.emoji_3;
                    break;
                case 4:
                    emoji = R.drawable.emoji_4;
                    break;
                // Covers 5 and above, and also 0, which the check below then keeps from being
                // shown.
                default:
                    emoji = R.drawable.emoji_5;
                    break;
            }
            // A rating under 0.5 rounds to 0 and leaves the previous emoji in place.
            if (stars >= 1) {
                emojiView.setImageResource(emoji);
            }
            // Uses the raw rating, so 3.2 pulses the button while showing the three-star emoji.
            if (rating > 3f) {
                YoYo.with(Techniques.Pulse).duration(2000).repeat(2).playOn(submitButton);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // Vibrates even when the emoji or animation step failed.
        AppUtils.vibrateTick(activity);
    }
}
