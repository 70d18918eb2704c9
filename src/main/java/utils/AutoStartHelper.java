/*
 * Tries a fixed list of settings activities one by one and returns an intent for the first one the
 * package manager can resolve. It returns null when none resolves or a lookup throws.
 */
package utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.memory.util.AppUtils;

/**
 * Finds the phone maker's "auto start" settings screen, where the user lets the app start in the
 * background so that reminders still fire. Null when the phone has no such screen.
 */
public final class AutoStartHelper {
    /**
     * Each pair is a package name and an activity class. Order matters because the first
     * resolvable pair wins, and a package listed twice is tried with each of its activity classes
     * in turn.
     */
    private static final String[][] COMPONENTS = {
            {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"},
            {"com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"},
            {"com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
            {"com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"},
            {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"},
            {"com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"},
            {"com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity"},
    };

    private AutoStartHelper() {
    }

    public static Intent getAutoStartIntent(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            for (String[] component : COMPONENTS) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(component[0], component[1]));
                // The returned intent carries FLAG_ACTIVITY_NEW_TASK so that a caller can start it
                // from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A pair whose activity isn't on the device resolves to null and is skipped.
                if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    return intent;
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // Reached both when no pair resolves and after an exception, so callers must handle null.
        return null;
    }
}
