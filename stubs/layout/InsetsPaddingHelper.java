// Compile-level stand-in for a Material insets helper under a shrunk name (library internals reached
// only by merged library cases): pads a view by the stored window insets.
package layout;

import android.view.View;

public final class InsetsPaddingHelper {
    public final View view;
    public int leftInset;
    public int topInset;
    public int rightInset;

    public InsetsPaddingHelper(View view) {
        this.view = view;
    }

    public void updatePadding() {
        if (view != null) {
            view.setPadding(leftInset, topInset, rightInset, view.getPaddingBottom());
        }
    }
}
