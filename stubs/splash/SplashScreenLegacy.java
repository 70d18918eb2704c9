// Stand-in for AndroidX core-splashscreen's SplashScreen.Impl (pre-API-31 path) under its shrunk
// name: install() hands on to SplashScreen.installSplashScreen.
package splash;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

public class SplashScreenLegacy {
    public final Activity activity;
    public SplashScreen splashScreen;

    public SplashScreenLegacy(Activity activity) {
        this.activity = activity;
    }

    /** Call before the activity's super.onCreate. */
    public void install() {
        splashScreen = SplashScreen.installSplashScreen(activity);
    }
}
