package adapter;

import android.view.View;

import app.adapter.OnItemClickListener;

/**
 * Taps on dashboard items that carry a tag naming their row (ARTICLE, IMAGE_SET1, IMAGE_SET2);
 * a row click reported with its tag is handed to onItemTagClick.
 */
public interface OnSliderClickListener extends OnItemClickListener {
    void onItemTagClick(View view, int position, String tag);

    /**
     * Every row click is routed to onItemTagClick, so an implementer writes only that one method.
     */
    @Override
    default void onItemClick(View view, int position, String tag) {
        onItemTagClick(view, position, tag);
    }
}
