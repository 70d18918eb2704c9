// Stand-in for AndroidX ContextCompat's no-backup directory lookup: hands on to the real ContextCompat.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.File;

public class FileDirs {
    public static File getNoBackupFilesDir(Context context) {
        return ContextCompat.getNoBackupFilesDir(context);
    }
}
