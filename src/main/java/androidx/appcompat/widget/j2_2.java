package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import com.galnonia.beenlovememory.activities.DetailActivity;

import app.callbacks.DetailSwipeListener;

/**
 * Touch listener shared by several views; kind picks the job and fixes the runtime type of
 * target: 4 lets the quote text on the detail screen take the same up/down swipes as the layout
 * around it.
 */
public final class j2_2 implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    private final DetailSwipeListener swipeListener;

    public j2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        // Built once, so the detector keeps its state across the whole gesture rather than
        // starting fresh on each event.
        this.swipeListener = kind == 4 ? new DetailSwipeListener((DetailActivity) target, (DetailActivity) target) : null;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 4) {
            // The detector's answer decides whether this touch is consumed.
            return swipeListener.onTouch(view, event);
        }
        return false;
    }
}
