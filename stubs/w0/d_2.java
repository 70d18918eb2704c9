// Stand-in for androidx.core's ContextCompat under a second shrunk name: colour lookup.
package w0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class d_2 {
    private d_2() {
    }

    /** getColor */
    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
