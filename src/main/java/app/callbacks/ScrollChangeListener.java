/*
 * Watches a NestedScrollView and, on each scroll change, measures how far its last child's bottom
 * edge lies below the visible bottom.
 */
package app.callbacks;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener{

    public final NestedScrollView view;

    public ScrollChangeListener(NestedScrollView view){
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        // Example: a child bottom of 2000, a height of 800 and a scroll of 1200 give 0.
        int scrollY = this.view.getChildAt(this.view.getChildCount() - 1).getBottom()
                - (this.view.getHeight() + this.view.getScrollY());
    }
}
