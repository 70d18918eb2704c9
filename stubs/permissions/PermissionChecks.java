// Stand-in for AndroidX core's ActivityCompat.shouldShowRequestPermissionRationale under a shrunk
// name.
package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionChecks {

    private PermissionChecks() {
    }

    public static boolean check(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
