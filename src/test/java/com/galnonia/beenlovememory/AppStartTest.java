/*
 * Drives the intro, permission, splash and main screens in order, building each from the intent
 * the one before it started, and prints the visible texts of each screen. Images are served from a
 * local directory. The checks between steps cover the onboarding flag and whether the restored
 * database exists.
 */
package com.galnonia.beenlovememory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.galnonia.beenlovememory.activities.IntroActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SplashScreenActivity;
import app.memory.util.AppPreferences;
import app.memory.util.BackgroundHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Walks a first start as a user does: onboarding, the splash screen's database download, the love counter. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {


    /**
     * Appends the text of each visible, non-empty TextView in depth-first order; a hidden view
     * ends the walk of its whole subtree.
     */
    static void printTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static void print(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
        printTexts(activity.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    @Test
    public void firstStartGoesThroughOnboardingAndSplashToTheLoveCounter() {
        // The image server: files on this machine.
        BackgroundHelper.spacesUrl = new java.io.File("stubs/image-server").toURI().toString();
        BackgroundHelper.spacesBaseUrl = BackgroundHelper.spacesUrl;
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(4, intro.pagerAdapter.getItemCount());
        print(intro);
        // The wait condition never holds, so each click is followed by a full 20 s of looper clock
        // and whatever it posts has run before the next click.
        for (int i = 0; i < 4; i++) {
            intro.nextButton.performClick();
            TestSupport.waitUntil(() -> false);
        }
        // After the last page the intro has started something; the test only checks that it isn't
        // null before granting notifications.
        Intent permission = shadowOf(intro).getNextStartedActivity();
        assertNotNull(permission);
        shadowOf(intro.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The grant is made on the shadow application and then reported to the intro by hand with
        // request code 111; after that the next started intent must be the splash screen.
        intro.onRequestPermissionsResult(111, new String[] {Manifest.permission.POST_NOTIFICATIONS},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent splashIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splashIntent.getComponent().getClassName());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, splashIntent).setup().get();
        print(splash);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it once the splash screen has moved on.
        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent mainIntent = shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash screen went nowhere", mainIntent);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        AppPreferences prefs = AppPreferences.getInstance(splash);
        assertTrue(prefs.getBooleanPref("KEY_APP_ONBOARDING", false));
        // The database counts as ready only when the flag is set and the file also exists on disk.
        assertTrue("lb.db not restored", prefs.getBooleanPref("KEY_IS_DB_READY", false)
                && BackgroundHelper.databaseExists(splash));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // Another 20 s of clock lets the love counter's loads run before its texts are printed.
        TestSupport.waitUntil(() -> false);
        print(main);
    }
}
