/*
 * A Runnable holding a parent view, message, duration and anchor view; run builds a Material
 * Snackbar on the parent, anchors it and shows it, and any failure is logged instead of thrown.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import app.memory.util.AppUtils;

/**
 * Shows AppUtils.showSnackbar's message once the anchor view has been laid out, above that view.
 */
public final class u0_2 implements Runnable {
    public final ViewGroup parent;
    public final String msg;
    public final int duration;
    public final View anchorView;

    public u0_2(ViewGroup parent, String msg, int duration, View anchorView) {
        this.parent = parent;
        this.msg = msg;
        this.duration = duration;
        this.anchorView = anchorView;
    }

    @Override
    public void run() {
        try {
            Snackbar snackbar = Snackbar.make(parent, msg, duration);
            // Zero and negative values are the Snackbar length constants (long 0, short -1,
            // indefinite -2); 1 or more is a time in milliseconds, e.g. 3000 shows the bar for
            // three seconds.
            if (duration >= 1)
                snackbar.setDuration(duration);
            snackbar.setAnchorView(anchorView);
            snackbar.show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
