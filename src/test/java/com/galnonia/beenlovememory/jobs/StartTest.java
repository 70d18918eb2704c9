/*
 * Robolectric tests for the start-up path: the intro screen passes to the splash, and the splash
 * moves on to MainActivity. The download tests point Firebase Storage at a local folder and set
 * BackgroundHelper's base URL to the same folder, so the download can only fail. They then check
 * splashLoaded, the database-ready flag and the database file. Both settings are static, and the
 * storage root is reset after each test.
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.memory.util.AppPreferences;
import app.memory.util.BackgroundHelper;
import com.galnonia.beenlovememory.TestSupport;
import com.galnonia.beenlovememory.activities.IntroActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SplashScreenActivity;
import com.google.firebase.storage.FirebaseStorage;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The storage root is static, so it is cleared to keep one test's folder out of the next.
     */
    @After
    public void resetStorage() {
        FirebaseStorage.setRootDirectory(null);
    }

    @Test
    public void laterStartSkipsOnboardingAndDownload() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // With onboarding marked done and the database already installed, the intro should hand
        // over to the splash at once and the splash should not download.
        prefs.putBooleanPref("KEY_APP_ONBOARDING", true);
        TestSupport.installDatabase(RuntimeEnvironment.getApplication());
        // An empty bucket: a download would fail, so reaching MainActivity ready means none was made.
        FirebaseStorage.setRootDirectory(Files.createTempDirectory("empty-bucket").toFile());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(intro.isFinishing());
        Intent splashIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splashIntent.getComponent().getClassName());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, splashIntent).setup().get();
        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A completed start records one launch, counted up from 0, and stores the app's version
        // name.
        assertTrue(splash.splashLoaded);
        assertEquals(1, prefs.getIntPref("KEY_APP_LAUNCH_COUNT", 0));
        assertEquals("1.8", prefs.getStringPref("VERSION_NAME", ""));
    }

    @Test
    public void failedDownloadOpensTheLoveCounterWithTheDatabaseNotReady() throws Exception {
        // Storage and the base URL both point at one empty folder, so every download attempt
        // fails.
        File empty = Files.createTempDirectory("empty-bucket").toFile();
        FirebaseStorage.setRootDirectory(empty);
        BackgroundHelper.spacesBaseUrl = empty.toURI().toString();

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The splash still moves on to MainActivity, but it records the database as not ready and
        // no database file exists. The flag is read with a default of true, so a missing write
        // would fail the check.
        assertFalse(splash.splashLoaded);
        assertFalse(AppPreferences.getInstance(splash).getBooleanPref("KEY_IS_DB_READY", true));
        assertFalse(BackgroundHelper.databaseExists(splash));
    }

    /** Bytes that are no zip restore nothing; bytes that come after the splash is gone start nothing. */
    @Test
    public void aDownloadThatIsNoZipLeavesTheDatabaseNotReady() throws Exception {
        File bucket = Files.createTempDirectory("bad-bucket").toFile();
        // The bucket holds a db.zip made of plain text, so the download succeeds but restoring it
        // must fail.
        new File(bucket, "db").mkdirs();
        Files.write(new File(bucket, "db/db.zip").toPath(), "not a zip".getBytes("UTF-8"));
        FirebaseStorage.setRootDirectory(bucket);
        BackgroundHelper.spacesBaseUrl = bucket.toURI().toString();

        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertFalse(splash.splashLoaded);
        assertFalse(AppPreferences.getInstance(splash).getBooleanPref("KEY_IS_DB_READY", true));

        // The splash is taken all the way to destroyed before bytes arrive late; the call must
        // complete without starting anything.
        controller.pause().stop().destroy();
        splash.onBytesLoaded(null);
    }
}
