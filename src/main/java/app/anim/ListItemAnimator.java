package app.anim;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Slide-up and fade-in for a list row appearing for the first time. Rows given a position start
 * one after another; a position of -1 starts at once.
 */
public final class ListItemAnimator {
    private static final long DURATION_MS = 400L;
    private static final long STEP_DELAY_MS = 60L;
    private static final long MAX_DELAY_MS = 600L;

    private ListItemAnimator() {
    }

    public static void animate(View view, int position) {
        if (view == null) {
            return;
        }
        // Each row waits 60 ms more than the one before, capped at 600 ms. Position 3 waits 180
        // ms; position 10 and above wait 600 ms.
        long delay = position < 0 ? 0L : Math.min(position * STEP_DELAY_MS, MAX_DELAY_MS);
        // This is 48 dp in pixels, so the slide covers the same visible distance on any screen; at
        // density 3 it is 144 px.
        float offset = view.getResources().getDisplayMetrics().density * 48f;
        // Cancelling first keeps an animation still running on a recycled view from fighting the
        // new one.
        view.animate().cancel();
        view.setTranslationY(offset);
        view.setAlpha(0f);
        view.animate()
                .translationY(0f)
                .alpha(1f)
                .setStartDelay(delay)
                .setDuration(DURATION_MS)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }
}
