/*
 * Highlights the dot for the shown slide and reschedules the activity's shared handler runnable,
 * both driven by the position the pager reports.
 */
package pager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.galnonia.beenlovememory.activities.SideMenuActivity;

import app.memory.util.AppUtils;

/**
 * The dashboard quote slider's page changes: the dot of the shown slide is highlighted, and the
 * automatic advance is restarted so each slide stays for the full delay.
 */
public final class SliderPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int type;
    public final SideMenuActivity activity;

    public SliderPageCallback(int type, SideMenuActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        try {
            LinearLayout dots = activity.sliderDots;
            if (dots != null && dots.getChildCount() > 0) {
                // The modulo keeps the index in range when the pager has more pages than dots; for
                // example, position 7 with 5 dots highlights dot 2.
                int active = position % dots.getChildCount();
                for (int i = 0; i < dots.getChildCount(); i++) {
                    View dot = dots.getChildAt(i);
                    boolean selected = i == active;
                    // Every dot is reset on each call, so the previously highlighted one returns
                    // to 0.45 alpha and normal scale.
                    dot.setAlpha(selected ? 1f : 0.45f);
                    dot.setScaleX(selected ? 1.3f : 1f);
                    dot.setScaleY(selected ? 1.3f : 1f);
                }
            }
            if (activity.handler != null && activity.resumeRunnable != null) {
                // Removing before posting leaves a single pending run; without it, each page
                // change would queue another one.
                activity.handler.removeCallbacks(activity.resumeRunnable);
                activity.handler.postDelayed(activity.resumeRunnable, activity.resumeDelayMillis);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
