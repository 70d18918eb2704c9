/*
 * Robolectric tests that launch MainActivity with a chosen launch count and preference state, then
 * drive back presses and dialog buttons to check which prompt appears and where it leads. setUp
 * resets static fields on c_2 and MainActivity and the AppPreferences keys the tests depend on,
 * and points BackgroundHelper.spacesBaseUrl at a local directory. tearDown restores that URL and
 * clears any remote config override. Banners, icons and remote data arrive asynchronously, so
 * checks wait through TestSupport.waitUntil. Dialogs are found by a view they contain, and store
 * links are checked through the data string of the next started activity.
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;
import app.settings.ExitSheetFragment;
import com.bumptech.glide.c_2;
import com.fuzzproductions.ratingbar.RatingBar;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.TestSupport;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J8 home-screen prompts, J9 leaving the app, J26 rating and sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class PromptsAndExitTest {
    /**
     * Obtained in setUp from a process-wide singleton, so values written by one test are still
     * there in the next unless setUp overwrites them.
     */
    private AppPreferences prefs;
    /**
     * Field initializers run when JUnit builds the test instance, before setUp replaces
     * spacesBaseUrl, so this holds the real host that tearDown puts back.
     */
    private final String imageHost = BackgroundHelper.spacesBaseUrl;

    @Before
    public void setUp() {
        // Static fields keep their values between tests, so each one a test reads or sets is reset
        // before any activity is built.
        c_2.s = false;
        c_2.t = false;
        c_2.A = "";
        c_2.r = false;
        c_2.m = null;
        MainActivity.showRatingPrompt = false;
        MainActivity.trendingApps = null;
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBooleanPref("KEY_APP_ONBOARDING", true);
        // AppPreferences is a process-wide singleton.
        for (String key : new String[] {"KEY_APP_RATING", "KEY_SHARE_APP_WITH_FRIENDS", "KEY_NOTIFICATION_INFO_DIALOG_ALLOW_TAP"}) {
            prefs.putBooleanPref(key, false);
        }
        // "1.0" is also the value MainActivity writes back to NEW_VERSION_NAME after the update
        // button is tapped, so with it no update is pending; tests that want the update or new-app
        // dialog overwrite these keys.
        prefs.putStringPref("NEW_APP", "");
        prefs.putStringPref("NEW_VERSION_NAME", "1.0");
        // The image host of the remote config's banners is served from stubs/image-server.
        BackgroundHelper.spacesBaseUrl = new File("stubs/image-server").toURI().toString();
    }

    @After
    public void tearDown() {
        // Clears the temporary values file that remoteConfigWithoutExitBanner may have installed,
        // so the next test does not inherit an empty exit banner.
        FirebaseRemoteConfig.setValuesFile(null);
        BackgroundHelper.spacesBaseUrl = imageHost;
        // aLoadedExitAdComesBeforeTheExitBannerInTheExitSheet stores an AdView built on its own
        // activity here; without this reset the next launch would see that view and flag.
        c_2.r = false;
        c_2.m = null;
    }

    /** stubs/ remote config without EXIT_DIALOG_APPS_INFO. */
    private static void remoteConfigWithoutExitBanner() throws Exception {
        // Because "." does not match a newline, the greedy ".*" stops on the key's own line and
        // blanks only its value; the pattern needs the space after the colon and a trailing comma,
        // otherwise nothing is replaced and the copy equals the default file.
        String json = new String(Files.readAllBytes(Paths.get(FirebaseRemoteConfig.DEFAULT_FILE)), "UTF-8")
                .replaceAll("\"EXIT_DIALOG_APPS_INFO\": \".*\",", "\"EXIT_DIALOG_APPS_INFO\": \"\",");
        // Each call writes a new temporary file, so two tests never share one.
        File file = File.createTempFile("remote_config", ".json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        FirebaseRemoteConfig.setValuesFile(file);
    }

    /**
     * The launch count is written before the activity is built because setup() runs create, start,
     * resume and visible in one go, and the prompts chosen depend on that count.
     */
    private MainActivity launch(int launchCount) {
        prefs.putIntPref("KEY_APP_LAUNCH_COUNT", launchCount);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("KEY_SPLASH_SCREEN_LOADED", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * getShownDialogs also lists dialogs that were dismissed, so only one still showing counts;
     * the first match wins and null means no showing dialog holds the view.
     */
    private static Dialog dialogWith(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    /**
     * Throws if the view is absent or is not a TextView, which turns a wrong layout into a failure
     * at the assertion.
     */
    private static String text(Dialog d, int viewId) {
        return ((TextView) d.findViewById(viewId)).getText().toString();
    }

    @Test
    public void secondLaunchOffersNotificationsTheUpdateAndTheNewApp() {
        prefs.putStringPref("VERSION_NAME", "1.8");
        prefs.putStringPref("NEW_VERSION_NAME", "1.9");
        // Fields are separated by "@@": title, description, package, banner path and rating; the
        // "<br>" in the description becomes a newline in the dialog, as the later assertion shows.
        prefs.putStringPref("NEW_APP", "Love Notes@@Short<br>notes@@com.example.lovenotes@@banners/new_app_banner.png@@4.6");
        MainActivity main = launch(2);
        // With launch count 2 the notification, update and new-app dialogs are all up together;
        // the new-app one is waited for and the other two are then checked in turn.
        TestSupport.waitUntil(() -> dialogWith(R.id.dialog_newapp_title) != null);
        assertTrue(MainActivity.isConnected);

        assertTrue(main.infoDialog.isShowing());
        main.infoDialog.findViewById(R.id.dialog_notification_access_allow_btn).performClick();
        assertEquals(222, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(prefs.getBooleanPref("KEY_NOTIFICATION_INFO_DIALOG_ALLOW_TAP", false));

        assertTrue(main.updateDialog.isShowing());
        main.updateDialog.findViewById(R.id.app_update_button).performClick();
        assertEquals("market://details?id=com.galnonia.beenlovememory",
                shadowOf(main).getNextStartedActivity().getDataString());
        // Tapping update resets NEW_VERSION_NAME to "1.0", so the update dialog is not offered
        // again on the next launch.
        assertEquals("1.0", prefs.getStringPref("NEW_VERSION_NAME", ""));

        Dialog newApp = dialogWith(R.id.dialog_newapp_title);
        assertEquals("Love Notes", text(newApp, R.id.dialog_newapp_title));
        assertEquals("Short\nnotes", text(newApp, R.id.dialog_newapp_desc));
        assertEquals("4.6", text(newApp, R.id.newapp_rating));
        // The default "x" tells an empty stored value apart from a missing key, proving the entry
        // was consumed when shown.
        assertEquals("", prefs.getStringPref("NEW_APP", "x"));
        // The banner comes from Storage, not the bundled drawable.
        ImageView banner = newApp.findViewById(R.id.newapp_banner);
        // The dialog first shows the bundled drawable; the wait ends once the image view holds a
        // drawable that was not made from that resource, meaning the banner at the given path was
        // loaded.
        TestSupport.waitUntil(() -> shadowOf(banner.getDrawable()).getCreatedFromResId() != R.drawable.new_app_banner);
        assertTrue(banner.getDrawable() instanceof BitmapDrawable);
        newApp.findViewById(R.id.dialog_newapp_havealook).performClick();
        assertEquals("market://details?id=com.example.lovenotes",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aNewAppWithoutARatingIsOfferedToo() {
        // The rating field after the last "@@" is empty, and the dialog must still be built.
        prefs.putStringPref("NEW_APP", "Love Notes@@Short notes@@com.example.lovenotes@@banners/new_app_banner.png@@");
        launch(2);
        TestSupport.waitUntil(() -> dialogWith(R.id.dialog_newapp_title) != null);
        assertEquals("Love Notes", text(dialogWith(R.id.dialog_newapp_title), R.id.dialog_newapp_title));
    }

    @Test
    public void backOpensTheExitBannerFromRemoteConfigAndYesLeaves() {
        MainActivity main = launch(1);
        TestSupport.waitUntil(() -> c_2.s);
        // At launch count 1 no rating is offered, so back opens the exit dialog, whose title and
        // banner come from remote config.
        main.onBackPressed();
        Dialog exit = dialogWith(R.id.exit_dialog_button_yes);
        assertEquals("Before you go", text(exit, R.id.exit_dialog_app_title_textview));
        ImageView banner = exit.findViewById(R.id.exit_dialog_ImageView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        TestSupport.waitUntil(() -> banner.getDrawable() != null);
        // A banner that failed to load would still be the app_update_banner resource, so a
        // different origin shows the remote image arrived.
        assertNotEquals("banner not loaded", R.drawable.app_update_banner,
                shadowOf(banner.getDrawable()).getCreatedFromResId());
        exit.findViewById(R.id.exit_dialog_button_yes).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * Shared by the two rating tests; it waits until the bar reports 5 stars, the value it holds
     * before the test changes it, so a later setRating is not overwritten.
     */
    private Dialog ratingDialogOnBack(MainActivity main) {
        main.onBackPressed();
        Dialog rating = dialogWith(R.id.rate_submit_ok_button);
        assertNotNull("no rating dialog", rating);
        RatingBar bar = rating.findViewById(R.id.ratingBar);
        TestSupport.waitUntil(() -> bar.getRating() == 5f);
        return rating;
    }

    @Test
    public void aLoadedExitAdComesBeforeTheExitBannerInTheExitSheet() {
        MainActivity main = launch(1);
        TestSupport.waitUntil(() -> c_2.s);
        AdView exitAd = new AdView(main);
        // An AdView built on this activity is put in c_2.m with c_2.r set to true before back is
        // pressed; the sheet is then expected to host that same view instead of the exit dialog.
        c_2.m = exitAd;
        c_2.r = true;
        main.onBackPressed();
        TestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("add_exit_dialog_fragment") != null);
        ExitSheetFragment sheet = (ExitSheetFragment) main.getSupportFragmentManager().findFragmentByTag("add_exit_dialog_fragment");
        assertNull(dialogWith(R.id.exit_dialog_button_yes));
        // The ad must be attached directly to the sheet's fbContainer, not to a copy.
        assertEquals(sheet.fbContainer, exitAd.getParent());
        sheet.getView().findViewById(R.id.bottom_sheet_exit_button).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void thirdLaunchBackOffersRatingAndFiveStarsOpenTheStore() {
        // Launch count 3 makes back offer the rating dialog; a five-star submit opens the store
        // page and records KEY_APP_RATING.
        MainActivity main = launch(3);
        Dialog rating = ratingDialogOnBack(main);
        rating.findViewById(R.id.rate_submit_ok_button).performClick();
        assertEquals("market://details?id=com.galnonia.beenlovememory",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBooleanPref("KEY_APP_RATING", false));
    }

    @Test
    public void threeStarsOpenTheFeedbackFormWhichTakesAnEmptyFeedback() {
        MainActivity main = launch(6);
        Dialog rating = ratingDialogOnBack(main);
        // Launch count 6 lies outside the range in which infoDialog is created, so the field stays
        // null.
        assertNull("permission prompt is for launches 2-5 only", main.infoDialog);
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(3f);
        rating.findViewById(R.id.rate_submit_ok_button).performClick();
        assertEquals(View.VISIBLE, rating.findViewById(R.id.rate_feedback_layout).getVisibility());
        assertEquals(View.GONE, rating.findViewById(R.id.rate_submit_buttons_layout).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(prefs.getBooleanPref("KEY_APP_RATING", false));

        // Submitting empty feedback is accepted: the dialog closes, KEY_APP_RATING becomes true
        // and showRatingPrompt is cleared.
        rating.findViewById(R.id.rate_feedback_submit_button).performClick();
        assertFalse(rating.isShowing());
        assertTrue(prefs.getBooleanPref("KEY_APP_RATING", false));
        assertFalse(MainActivity.showRatingPrompt);
        // Two seconds on, no spinner is left over the screen.
        TestSupport.waitUntil(() -> !AppUtils.progressDialog.isShowing());
        assertFalse(AppUtils.progressDialog.isShowing() || main.loadingDialog.isShowing());
    }

    @Test
    public void backAfterANotificationOffersTrendingAppsWithoutThisApp() throws Exception {
        // With the exit banner blanked and the launch coming from a notification intent, back is
        // expected to show the trending list instead of the exit dialog.
        remoteConfigWithoutExitBanner();
        prefs.putIntPref("KEY_APP_LAUNCH_COUNT", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("STORY_DESCRIPTION", "You are my today.")
                .putExtra("STORY_ID", "7").putExtra("NOT_ID", 4711);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> MainActivity.trendingApps != null);
        assertFalse(c_2.s);

        main.onBackPressed();
        Dialog trending = dialogWith(R.id.trending_recycler_view);
        RecyclerView list = trending.findViewById(R.id.trending_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View first = list.getChildAt(0);
        // The first row must not be titled "Love Counter", the entry the list is meant to leave
        // out.
        assertNotEquals("Love Counter", ((TextView) first.findViewById(R.id.name)).getText().toString());
        // The icon comes from Storage through Glide; a failed load would leave the error placeholder.
        ImageView icon = first.findViewById(R.id.iconName);
        TestSupport.waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable
                && shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId() != R.drawable.image_placeholder);
        assertNotEquals(R.drawable.image_placeholder, shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId());
        // Any activity started during launch is dropped from the queue, so the next started
        // activity is the one the install button opens.
        shadowOf(main).clearNextStartedActivities();
        first.findViewById(R.id.install_button).performClick();
        // The install button opens the store page of the package held by the first entry in
        // MainActivity.trendingApps.
        assertEquals("market://details?id=" + MainActivity.trendingApps.get(0).getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        trending.findViewById(R.id.exit_button).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * Builds one loosely quoted object string with a trailing comma, so entries can be
     * concatenated; the caller turns the last "}," into "}]" to close the array.
     */
    private static String app(String name, String pkg, int contentRating) {
        return "{NAME:" + name + ",DESCRIPTION:d,PACKAGE_NAME:" + pkg + ",ICON_NAME:'',RATING:'4',CONTENT_RATING:" + contentRating + "},";
    }

    @Test
    public void trendingListDropsThisAppAndAppsAboveTheContentRating() {
        MainActivity main = launch(1);
        TestSupport.waitUntil(() -> c_2.s);
        // A (rating 12) stays, B (13) is over the limit, C carries this app's package, D (1)
        // stays, E lacks keys and stops parsing, so F is never reached, leaving A and D.
        main.loadTrendingApps("[" + app("A", "p.a", 12) + app("B", "p.b", 13) + app("C", "com.galnonia.beenlovememory", 1)
                + app("D", "p.d", 1) + "{NAME:E,PACKAGE_NAME:p.e}," + app("F", "p.f", 1).replace("},", "}]"));
        // CONTENT_RATING is 12; an entry missing a key ends the list.
        assertEquals(2, MainActivity.trendingApps.size());
        // Each kept name must be a substring of "AD", i.e. A or D for these one-letter names.
        assertTrue(MainActivity.trendingApps.stream().allMatch(a -> "AD".contains(a.getName())));
    }

    @Test
    public void pressingBackTwiceLeavesButNotAfterThreeSeconds() throws Exception {
        // Without the exit banner, back falls through to the press-twice rule, which is active
        // only once moreAppsAlertEnabled is true.
        remoteConfigWithoutExitBanner();
        MainActivity main = launch(1);
        TestSupport.waitUntil(() -> main.moreAppsAlertEnabled);
        main.onBackPressed();
        assertTrue(main.exitPressedOnce && !main.isFinishing());
        // exitPressedOnce turns false on its own after the delay; a press after that counts as a
        // first press again and does not finish the activity.
        TestSupport.waitUntil(() -> !main.exitPressedOnce);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A second press while exitPressedOnce is still true finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void dashboardShareIconSharesTheAppLink() throws Exception {
        // The database is installed before any activity is built; KEY_APP_RATING true with
        // KEY_SHARE_APP_WITH_FRIENDS false is the state in which the side menu shows rateButton.
        TestSupport.installDatabase(RuntimeEnvironment.getApplication());
        prefs.putBooleanPref("KEY_APP_RATING", true);
        prefs.putBooleanPref("KEY_SHARE_APP_WITH_FRIENDS", false);
        launch(1);
        SideMenuActivity menu = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        TestSupport.waitUntil(() -> menu.rateButton != null && menu.rateButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, menu.rateButton.getVisibility());
        menu.rateButton.performClick();
        // The share button sends a chooser wrapping a send intent whose text ends with the store
        // page URL for this package, and sets KEY_SHARE_APP_WITH_FRIENDS.
        menu.extraDialog.findViewById(R.id.share_button_id).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.galnonia.beenlovememory"));
        assertTrue(prefs.getBooleanPref("KEY_SHARE_APP_WITH_FRIENDS", false));
    }
}
