package adapter;

import android.view.View;

/** Taps on dashboard items that carry a tag naming their row (ARTICLE, IMAGE_SET1, IMAGE_SET2). */
public interface OnSliderClickListener {
    void onItemTagClick(View view, int position, String tag);
}
