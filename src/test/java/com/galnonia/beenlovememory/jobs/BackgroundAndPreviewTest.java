/*
 * Robolectric tests that drive the love counter's background chooser, its share and save menu
 * items, and the quote preview screen through real clicks, popup menus and activity results. Two
 * shadows registered in @Config replace the platform parts that would otherwise stall:
 * WallpaperShadow records each bitmap set per wallpaper flag, and ScanningShadow completes every
 * media scan at once. openMain, rightMenu and openPreviewFromLoveCounter chain together: the
 * database is installed, MainActivity starts, a right-menu item is fired, and the
 * QuotePreviewActivity it queues is built. The tests share static state across each other:
 * MainActivity.leftBitmap and rightBitmap, WallpaperShadow.SET and the AppPreferences singleton.
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupMenu;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.TestSupport;
import com.galnonia.beenlovememory.activities.LoveCounterChooseBGActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;
import app.memory.util.AppPreferences;
import app.memory.util.BackgroundHelper;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** J6 (love-counter background), J7 (share / save the love counter), J17 (the quote preview screen). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BackgroundAndPreviewTest.ScanningShadow.class, BackgroundAndPreviewTest.WallpaperShadow.class})
public class BackgroundAndPreviewTest {

    /** Robolectric's own wallpaper shadow needs an API 36 class the sdk 35 jar lacks; this keeps what is set. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Keyed by the `which` argument, so FLAG_SYSTEM and FLAG_LOCK get separate entries and a
         * second set for the same flag replaces the first. The map is static and outlives each
         * test, so a test that checks it clears it before triggering a set.
         */
        static final Map<Integer, Bitmap> SET = new HashMap<>();

        /**
         * Returning 1 gives the caller a non-zero result; no crop, scaling or backup is applied,
         * so the stored bitmap is exactly what the code under test passed in.
         */
        @Implementation protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            SET.put(which, bitmap);
            return 1;
        }

        /**
         * Left empty so size hints from the code under test do nothing.
         */
        @Implementation protected void suggestDesiredDimensions(int width, int height) {
        }
    }

    /** Robolectric's media scanner never calls back; a device's reports each file's uri when done. */
    @Implements(MediaScannerConnection.class)
    public static class ScanningShadow {
        @Implementation protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) if (callback != null) callback.onScanCompleted(path, Uri.fromFile(new File(path)));
        }
    }

    // Installs the test database before the activity is built, because MainActivity reads it
    // during setup. The intent carries KEY_SPLASH_SCREEN_LOADED set to true, and the idle
    // afterwards runs the work setup posted to the main looper, so the returned activity has
    // finished its first layout.
    private static MainActivity openMain() throws Exception {
        TestSupport.installDatabase(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("KEY_SPLASH_SCREEN_LOADED", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    // Selects a right-menu entry without drawing the popup: clicking the button makes the activity
    // show a PopupMenu, Robolectric keeps the latest one, and its item listener is called directly
    // with the item for itemId. If itemId is not in that menu, findItem yields null and the
    // listener receives null.
    private static void rightMenu(MainActivity main, int itemId) {
        main.findViewById(R.id.right_popup_menu_id).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /** The love counter's share item: the screen is captured and the preview opened with it. */
    private static QuotePreviewActivity openPreviewFromLoveCounter(MainActivity main, int itemId) {
        rightMenu(main, itemId);
        // The capture and the preview start do not happen within the click, so the loop polls
        // until an intent is queued. getNextStartedActivity then consumes that intent, so a later
        // peek in the same test sees only newer starts.
        TestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(QuotePreviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    // Preview buttons are found by tag ("share", "save", "view", "wallpaper"); an unknown tag
    // makes findViewWithTag return null and the click throws.
    private static void click(QuotePreviewActivity preview, String action) {
        preview.rootLayout.findViewWithTag(action).performClick();
    }

    @Test
    public void changeBackgroundPicksAGridImageAndTheLoveCounterKeepsIt() throws Exception {
        MainActivity main = openMain();
        // The chooser must be started for a result with request code 111; the result is later
        // routed back to MainActivity under that same request.
        rightMenu(main, R.id.rightmenu_changewallpaper);
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoveCounterChooseBGActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(111, chooser.requestCode);

        LoveCounterChooseBGActivity bg = Robolectric.buildActivity(LoveCounterChooseBGActivity.class, chooser.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = bg.findViewById(R.id.lc_recycler_wallpaper_list_view);
        // The grid shows one tile per entry of the background_images array, so adding or removing
        // an array entry changes the expected count with it.
        assertEquals(bg.getResources().obtainTypedArray(R.array.background_images).length(), grid.getAdapter().getItemCount());
        // Tapping adapter position 3 must finish the chooser with RESULT_OK. The result intent is
        // then replayed into MainActivity, which must store 3 as the local background. The user
        // background must be blanked: the "x" default below would be returned if the key were
        // never written.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(bg.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bg).getResultCode());

        shadowOf(main).receiveResult(chooser.intent, shadowOf(bg).getResultCode(), shadowOf(bg).getResultIntent());
        AppPreferences prefs = AppPreferences.getInstance(main);
        assertEquals(3, prefs.getIntPref("KEY_LOVE_LOCAL_BG", 1));
        assertEquals("", prefs.getStringPref("KEY_LOVE_USER_BG", "x"));
        assertEquals(3, main.backgroundIndex);
    }

    @Test
    public void galleryTileOfTheChooserStoresThePickedImageAsTheUserBackground() throws Exception {
        MainActivity main = openMain();
        // A non-default local background is stored first. Position 0 of the chooser's result then
        // opens the gallery picker instead of selecting a grid image.
        AppPreferences.getInstance(main).putIntPref("KEY_LOVE_LOCAL_BG", 4);
        main.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("WALLPAPER_POSITION", 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertNotNull("gallery not opened", picker);

        File picked = new File(main.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 8x8 JPEG is written to the cache directory so the picked uri decodes. The
            // stored KEY_LOVE_USER_BG must name an existing file and match
            // main.userBackgroundPath.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        String userBg = AppPreferences.getInstance(main).getStringPref("KEY_LOVE_USER_BG", "");
        assertTrue("user background not stored: " + userBg, !userBg.isEmpty() && new File(userBg).exists());
        assertEquals(userBg, main.userBackgroundPath);
    }

    @Test
    public void shareCapturesTheLoveCounterIntoThePreviewAndRestoresTheHeader() throws Exception {
        MainActivity main = openMain();
        QuotePreviewActivity preview = openPreviewFromLoveCounter(main, R.id.rightmenu_share);
        assertEquals("LOVE_COUNTER", preview.from);
        // The shared image is a capture of the whole main layout, so its width equals that
        // layout's width. The header must become visible again once the capture is done.
        assertEquals(main.mainLayout.getWidth(), MainActivity.leftBitmap.getWidth());
        TestSupport.waitUntil(() -> main.headerLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.headerLayout.getVisibility());
    }

    @Test
    public void savingToTheGalleryWritesTheFileShowsViewAndAsksForAReview() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // A launch count of 3 is stored before MainActivity starts, so the activity's startup sets
        // showRatingPrompt. The test then waits for BackgroundHelper.inAppReviewEnabled before
        // saving, so that the save can lead to a completed in-app review.
        prefs.putIntPref("KEY_APP_LAUNCH_COUNT", 3);
        MainActivity main = openMain();
        assertTrue(MainActivity.showRatingPrompt);
        TestSupport.waitUntil(() -> BackgroundHelper.inAppReviewEnabled);
        QuotePreviewActivity preview = openPreviewFromLoveCounter(main, R.id.rightmenu_savetogallery);
        click(preview, "save");
        // Saving shows the view button and the saved-text label and leaves a non-empty file in
        // savedFile. After that, KEY_APP_RATING turns true once the review flow completes.
        TestSupport.waitUntil(() -> preview.viewButton.getVisibility() == View.VISIBLE);
        assertNotNull(preview.savedFile);
        assertTrue(preview.savedFile.length() > 0);
        assertEquals(View.VISIBLE, preview.savedText.getVisibility());
        TestSupport.waitUntil(() -> prefs.getBooleanPref("KEY_APP_RATING", false));
        assertTrue("in-app review not completed", prefs.getBooleanPref("KEY_APP_RATING", false));

        // The view button starts an ACTION_VIEW intent for the saved image.
        click(preview, "view");
        TestSupport.waitUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(preview).getNextStartedActivity().getAction());
    }

    @Test
    public void shareSavesFirstThenSendsTheImageAndAMissingImageShowsNoFile() throws Exception {
        // The preview reads its image from the static MainActivity.leftBitmap, so each test sets
        // it before building the activity.
        MainActivity.leftBitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        QuotePreviewActivity preview = Robolectric.buildActivity(QuotePreviewActivity.class,
                new Intent().putExtra("FROM", "PICTURE_QUOTE")).setup().get();
        click(preview, "share");
        TestSupport.waitUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);
        // Share wraps an ACTION_SEND intent, carrying the image as EXTRA_STREAM, inside a chooser
        // intent. savedFile already exists, which shows that sharing writes the file before
        // sending.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(preview.savedFile.exists());

        // With no bitmap and no FROM extra, save must leave savedFile null rather than writing an
        // empty file.
        MainActivity.leftBitmap = null;
        QuotePreviewActivity empty = Robolectric.buildActivity(QuotePreviewActivity.class).setup().get();
        click(empty, "save");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(empty.savedFile);
    }

    @Test
    public void wallpaperMenuSetsHomeOrLockAndATextQuoteUsesItsOwnCapture() throws Exception {
        MainActivity.leftBitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        // For LOVE_COUNTER the wallpaper comes from leftBitmap. rightBitmap is nulled so it cannot
        // leak in from another test.
        MainActivity.rightBitmap = null;
        QuotePreviewActivity preview = Robolectric.buildActivity(QuotePreviewActivity.class,
                new Intent().putExtra("FROM", "LOVE_COUNTER")).setup().get();
        click(preview, "wallpaper");
        Map<Integer, Bitmap> set = WallpaperShadow.SET;
        set.clear();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The home-screen item must set only FLAG_SYSTEM. The 40x60 capture arrives scaled to the
        // display width, and no lock wallpaper is written.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.download_menu_home_screen));
        TestSupport.waitUntil(() -> set.containsKey(WallpaperManager.FLAG_SYSTEM));
        Bitmap home = set.get(WallpaperManager.FLAG_SYSTEM);
        assertEquals(preview.getResources().getDisplayMetrics().widthPixels, home.getWidth());
        assertNull(set.get(WallpaperManager.FLAG_LOCK));

        // A 10x10 red bitmap as rightBitmap marks a TEXT_QUOTE's own capture. The lock screen
        // receives it unscaled (width 10, red at 0,0), not leftBitmap.
        Bitmap quote = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        quote.eraseColor(Color.RED);
        MainActivity.rightBitmap = quote;
        QuotePreviewActivity textQuote = Robolectric.buildActivity(QuotePreviewActivity.class,
                new Intent().putExtra("FROM", "TEXT_QUOTE")).setup().get();
        click(textQuote, "wallpaper");
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.download_menu_lock_screen));
        TestSupport.waitUntil(() -> set.containsKey(WallpaperManager.FLAG_LOCK));
        Bitmap lock = set.get(WallpaperManager.FLAG_LOCK);
        assertEquals(10, lock.getWidth());
        assertEquals(Color.RED, lock.getPixel(0, 0));
        // Reset because rightBitmap is static and would otherwise reach later tests.
        MainActivity.rightBitmap = null;
    }

    @Test
    public void deniedStorageShowsTheDialogWhoseAllowLeadsToTheAppSettings() {
        MainActivity.leftBitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        QuotePreviewActivity preview = Robolectric.buildActivity(QuotePreviewActivity.class).setup().get();
        // Feeds a denial straight into the permission callback using the activity's
        // REQUEST_STORAGE code, without a real permission request. Nothing is saved, and
        // storageDialog is left showing.
        preview.onRequestPermissionsResult(QuotePreviewActivity.REQUEST_STORAGE,
                new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.storageDialog.isShowing());
        assertNull(preview.savedFile);
        ArrayList<View> allow = new ArrayList<>();
        // The dialog's allow control is found by its open_settings text. Clicking it must close
        // storageDialog and show a second AlertDialog.
        preview.storageDialog.getWindow().getDecorView().findViewsWithText(allow, preview.getString(R.string.open_settings),
                View.FIND_VIEWS_WITH_TEXT);
        allow.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preview.storageDialog.isShowing());
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second dialog's positive button opens the app's own details page in system settings,
        // addressed by a "package:" uri.
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(preview).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + preview.getPackageName(), started.getDataString());
    }
}
