// Stand-in for AndroidX core's ViewPropertyAnimatorCompat under a shrunk name: hands each call on to
// the real animator of the view.
package viewanim;

import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;

public class ViewAnimator {
    public final ViewPropertyAnimatorCompat animator;

    public ViewAnimator(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    public ViewAnimator translationY(float value) {
        animator.translationY(value);
        return this;
    }

    public ViewAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public ViewAnimator setStartDelay(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    public ViewAnimator setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public void start() {
        animator.start();
    }
}
