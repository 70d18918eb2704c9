package app.adapter;

import android.view.View;

/**
 * click listener interface for adapter items
 */

public interface OnItemClickListener {
    void onItemClick(View view, int position, String categoryName);
}
