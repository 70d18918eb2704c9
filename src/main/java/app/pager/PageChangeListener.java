package app.pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener for a ViewPager that only cares which page became current.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {

    void onPositionChanged(int position);

    @Override
    default void onPageSelected(int position) {
        onPositionChanged(position);
    }

    /**
     * Scroll progress and scroll state are ignored; only a settled selection reaches
     * onPositionChanged.
     */
    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
