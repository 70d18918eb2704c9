// Stand-in for AndroidX core's ViewPropertyAnimatorCompat under a second shrunk name: the same class
// as viewanim.ViewAnimator.
package animation;

import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ViewAnimator extends viewanim.ViewAnimator {

    public ViewAnimator(ViewPropertyAnimatorCompat animator) {
        super(animator);
    }
}
