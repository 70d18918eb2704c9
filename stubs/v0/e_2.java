// Stand-in for androidx.core's ActivityCompat under a shrunk name: requests runtime permissions.
package v0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class e_2 {
    /** A shrunk static the permission-result code reads; it carries no meaning there. */
    public static int c;

    private e_2() {
    }

    /** requestPermissions */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
