// Stand-in for androidx.core's ViewPropertyAnimatorCompat under a shrunk name (the real class is
// final): hands each call on to it.
package j1;

import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;

public class f1_2 {
    public final ViewPropertyAnimatorCompat animator;

    public f1_2(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    /** startDelay */
    public f1_2 c(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    /** interpolator */
    public f1_2 d(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    /** duration */
    public f1_2 f(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** start */
    public void g() {
        animator.start();
    }

    /** translationY */
    public f1_2 h(float value) {
        animator.translationY(value);
        return this;
    }
}
