// Stand-in for AndroidX ViewCompat's requestApplyInsets: hands on to the real ViewCompat.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewInsets {
    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
