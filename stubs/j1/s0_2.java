// Stand-in for androidx.core's ViewCompat under a shrunk name: a() gives the view's animator.
package j1;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class s0_2 {
    private s0_2() {
    }

    /** animate */
    public static f1_2 a(View view) {
        return new f1_2(ViewCompat.animate(view));
    }
}
