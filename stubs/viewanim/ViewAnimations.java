// Stand-in for AndroidX core's ViewCompat.animate under a shrunk name.
package viewanim;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewAnimations {

    private ViewAnimations() {
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(ViewCompat.animate(view));
    }
}
