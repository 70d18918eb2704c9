// Compile-level stand-in for a consent SDK (UMP) main-thread notifier that R8 merged into a typed
// runnable (reached only by merged consent library cases): type 3 tells an update listener that
// the consent information was updated.
package tasks;

public class TaggedRunnable implements Runnable {
    /** What a type-3 target is told. */
    public interface UpdateSuccess {
        void onConsentInfoUpdateSuccess();
    }

    public final int type;
    public final Object target;

    public TaggedRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        if (target instanceof UpdateSuccess) {
            ((UpdateSuccess) target).onConsentInfoUpdateSuccess();
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
