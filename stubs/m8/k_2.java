// Compile-level stand-in for Material's BaseTransientBottomBar under its shrunk name (library
// internals reached only by merged library cases): a(event) dismisses the bar it wraps.
package m8;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class k_2 {
    public final BaseTransientBottomBar<?> bar;

    public k_2(BaseTransientBottomBar<?> bar) {
        this.bar = bar;
    }

    /** dispatchDismiss: the bar goes away; the real one reports the event to its callbacks. */
    public void a(int event) {
        bar.dismiss();
    }
}
