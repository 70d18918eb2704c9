/*
 * Supplies the two pages of a ViewPager: position 1 gets a new TimerFragment, and any other
 * position gets a LoveWaveFragment.
 */
package callbacks;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.settings.LoveWaveFragment;
import app.settings.TimerFragment;

/** The love counter's two pages: the days wave, then the running timer. */
public class LoveCounterPagerAdapter extends FragmentPagerAdapter {

    public LoveCounterPagerAdapter(FragmentManager fm) {
        // With this behaviour only the page on screen is resumed, while the off-screen page stays
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new TimerFragment();
        }
        return new LoveWaveFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
