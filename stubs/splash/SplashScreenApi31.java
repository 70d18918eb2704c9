// Stand-in for AndroidX core-splashscreen's SplashScreen.Impl31 (API 31+ path) under its shrunk
// name: the library itself picks the platform splash screen on API 31 and above.
package splash;

import android.app.Activity;

public class SplashScreenApi31 extends SplashScreenLegacy {

    public SplashScreenApi31(Activity activity) {
        super(activity);
    }
}
