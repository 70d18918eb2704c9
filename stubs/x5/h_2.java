// Stand-in for the mobile ads SDK's AdView under its shrunk name (play-services-ads is not served):
// an empty banner view; no ad is ever loaded or shown.
package x5;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public boolean destroyed;
    public boolean paused;

    public h_2(Context context) {
        super(context);
    }

    /** destroy */
    public void a() {
        destroyed = true;
        removeAllViews();
    }

    /** pause */
    public void c() {
        paused = true;
    }

    /** resume */
    public void d() {
        paused = false;
    }
}
