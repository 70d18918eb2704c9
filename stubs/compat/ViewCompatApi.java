// Stand-in for AndroidX ViewCompat's postOnAnimation: hands on to the real ViewCompat.
package compat;

import android.view.View;

public class ViewCompatApi {
    public static void postOnAnimation(View view, Runnable action) {
        androidx.core.view.ViewCompat.postOnAnimation(view, action);
    }
}
