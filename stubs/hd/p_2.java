// Stand-in for androidx.core's NavUtils under a shrunk name: the declared parent activity's intent.
package hd;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NavUtils;

public final class p_2 {
    private p_2() {
    }

    /** getParentActivityIntent(Context, ComponentName) */
    public static Intent t(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        return NavUtils.getParentActivityIntent(context, component);
    }
}
