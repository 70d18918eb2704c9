// Stand-in for AndroidX core's ContextCompat.checkSelfPermission under a shrunk name.
package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionCompat {

    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
