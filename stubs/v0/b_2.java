// Stand-in for androidx.core's ActivityCompat under a second shrunk name: the permission rationale check.
package v0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class b_2 {
    private b_2() {
    }

    /** shouldShowRequestPermissionRationale */
    public static boolean c(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
