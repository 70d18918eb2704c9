// Compile-level stand-in for AndroidX's ViewPropertyAnimatorListenerAdapter as the merged action-bar code extends it (library internals reached only by merged library cases).
package viewcompat;

public abstract class AnimationListenerAdapter {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    public void onAnimationCancel() {
    }
}
