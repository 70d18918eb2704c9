// Stand-in for AppCompatDelegate's static night-mode setter under its shrunk name: l is
// setDefaultNightMode; hands on to the real AppCompatDelegate.
package f;

import androidx.appcompat.app.AppCompatDelegate;

public final class s_2 {
    private s_2() {
    }

    public static void l(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
