// Stand-in for Material's Snackbar under its shrunk name: g is make, k the display time, h is show;
// it hands on to the real Snackbar.
package m8;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class n_2 {
    public final Snackbar snackbar;
    public int k;

    private n_2(Snackbar snackbar, int duration) {
        this.snackbar = snackbar;
        this.k = duration;
    }

    public static n_2 g(View view, CharSequence text, int duration) {
        return new n_2(Snackbar.make(view, text, duration), duration);
    }

    public void h() {
        snackbar.setDuration(k);
        snackbar.show();
    }
}
