/*
 * Forwards each newly selected onboarding page index to IntroActivity.updateIndicator, which does
 * the visible work.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.galnonia.beenlovememory.activities.IntroActivity;

import app.memory.util.AppUtils;

/** The onboarding pager's page changes: the indicator dots and the Next/Start label follow. */
public final class IntroPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int type;
    public final IntroActivity activity;

    public IntroPageCallback(int type, IntroActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        try {
            activity.updateIndicator(position);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
