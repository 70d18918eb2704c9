/*
 * Receives a clicked row's view, its position and its bound item.
 */
package app.adapter;

import android.view.View;

public interface OnObjectClickListener{
    void onItemClick(View view, int position, Object item);
}
