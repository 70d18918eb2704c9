// Stand-in for AndroidX ViewCompat's layout-direction lookup: hands on to the real ViewCompat.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public class LayoutDirections {
    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
