// Stand-in for AndroidX ContextCompat.checkSelfPermission: hands on to the real ContextCompat.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class Permissions {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
