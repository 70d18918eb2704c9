/*
 * Hides a view by making it GONE; a null view is ignored.
 */
package views;

import android.view.View;

/** Small view helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
