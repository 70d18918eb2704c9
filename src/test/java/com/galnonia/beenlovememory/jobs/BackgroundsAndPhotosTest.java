/*
 * Walks the background-picking screens under Robolectric, from the detail screen through the
 * wallpaper grid to the online photo list and image editor. Each test builds every activity itself
 * from the intent its starter recorded, then hands the finished activity's result back by hand
 * with returnResult, in the order the screens finished. A local PhotoApiServer answers the photo
 * searches: setup points the list activity's static URLs at it and turns both services on, and
 * teardown restores the public URLs and flags. The outcome is read from shared static state such
 * as MainActivity.onlinePhotos, MainActivity.selectedText and BackgroundHelper.backgroundIndex,
 * which outlives each activity. Network work is awaited with TestSupport.waitUntil, and posted UI
 * work with idle().
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.TestSupport;
import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.ImageEditorActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.models.OnlinePhoto;
import com.galnonia.beenlovememory.activities.OnlinePhotosListActivity;
import com.galnonia.beenlovememory.activities.WallpaperActivity;
import app.memory.util.AppPreferences;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import app.memory.util.BackgroundHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import photoapi.PhotoApiServer;

/** J14: the bundled backgrounds grid and the online photo search, on the local photo API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundsAndPhotosTest {
    /**
     * Started before and stopped after every test; tests read its lastQuery to see which search
     * arrived and set its quota to steer the answers.
     */
    private PhotoApiServer api;

    @Before
    public void startPhotoApi() throws Exception {
        api = PhotoApiServer.start();
        // The list activity reads these static URLs when it searches, so they must point at the
        // local server before any list activity is built.
        OnlinePhotosListActivity.unsplashApiUrl = api.unsplashUrl();
        OnlinePhotosListActivity.pixabayApiUrl = api.pixabayUrl();
        BackgroundHelper.unsplashEnabled = true;   // remote config UNSPLASH
        BackgroundHelper.pixabayEnabled = true;  // remote config PIXABAY
        MainActivity.onlinePhotos.clear();            // a static list, kept across tests
    }

    @After
    public void stopPhotoApi() {
        api.stop();
        // These statics outlive the test, so without restoring them later test classes would call
        // a stopped server.
        OnlinePhotosListActivity.unsplashApiUrl = "https://api.unsplash.com/search/photos";
        OnlinePhotosListActivity.pixabayApiUrl = "https://pixabay.com/api/";
        BackgroundHelper.unsplashEnabled = false;
        BackgroundHelper.pixabayEnabled = false;
    }

    private static DetailActivity openDetail() throws Exception {
        // The database must be installed before DetailActivity is built, since the extras name
        // story "1" at position 0 and expect it to exist.
        TestSupport.installDatabase(org.robolectric.RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("STORY_POS", 0).putExtra("STORY_ID", "1")
                .putExtra("STORY_DESCRIPTION", "You are my today and all of my tomorrows.")
                .putExtra("STORY_READ", "0").putExtra("STORY_FAVOURITE", "0");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Lets posted work from setup run before the caller clicks anything.
        idle();
        return detail;
    }

    private static WallpaperActivity openWallpapers(DetailActivity detail) {
        detail.findViewById(R.id.button_wallpaper).performClick();
        // The click only records a start-for-result on the shadow, so the test takes that intent
        // and builds WallpaperActivity from it.
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperActivity.class.getName(), intent.getComponent().getClassName());
        WallpaperActivity wallpapers = Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
        // More than five laid-out rows means child index 5, the highest one these tests click,
        // exists.
        TestSupport.waitUntil(() -> wallpapers.recyclerView.getChildCount() > 5);
        return wallpapers;
    }

    private static void idle() {
        // Runs main-looper tasks due within three seconds of simulated time, so delayed posts up
        // to that delay also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Passes an activity's result back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        // Fails early if the screen never called finish, because a result is only handed back
        // after finishing.
        assertTrue(from.getClass().getSimpleName() + " did not finish", from.isFinishing());
        // receiveResult calls the receiver's onActivityResult with the original start intent, the
        // result code and the result data.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static OnlinePhotosListActivity openPhotoList(WallpaperActivity wallpapers, int buttonId) {
        // A hidden service button fails here instead of the click silently starting nothing.
        assertEquals(View.VISIBLE, wallpapers.findViewById(buttonId).getVisibility());
        wallpapers.findViewById(buttonId).performClick();
        Intent intent = shadowOf(wallpapers).getNextStartedActivityForResult().intent;
        assertEquals(OnlinePhotosListActivity.class.getName(), intent.getComponent().getClassName());
        OnlinePhotosListActivity list = Robolectric.buildActivity(OnlinePhotosListActivity.class, intent).setup().get();
        // the grid shows its rows once the whole answer is parsed
        TestSupport.waitUntil(() -> list.photosRecycler.getChildCount() > 0 || list.emptyLayout.getVisibility() == View.VISIBLE);
        return list;
    }

    /**
     * Depth-first search in child order for a Button whose text matches exactly. It returns the
     * first match or null, and callers dereference the result directly.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void bundledBackgroundChosenInTheGridIsShownBehindTheQuote() throws Exception {
        DetailActivity detail = openDetail();
        WallpaperActivity wallpapers = openWallpapers(detail);
        assertEquals(33, wallpapers.recyclerView.getAdapter().getItemCount());
        wallpapers.recyclerView.getChildAt(5).performClick();
        // The default of -1 would show that the extra was missing rather than a wrong position.
        assertEquals(5, shadowOf(wallpapers).getResultIntent().getIntExtra("WALLPAPER_POSITION", -1));
        returnResult(wallpapers, detail);
        assertEquals(5, BackgroundHelper.backgroundIndex);
        // After a bundled pick selectedText is expected to be empty. In the online test it holds
        // the photo URL instead.
        assertEquals("", MainActivity.selectedText);
    }

    @Test
    public void gridPositionsZeroAndOneOpenTheGalleryCropAndTheColourPicker() throws Exception {
        DetailActivity detail = openDetail();
        WallpaperActivity wallpapers = openWallpapers(detail);
        wallpapers.recyclerView.getChildAt(1).performClick();
        returnResult(wallpapers, detail);
        // Position 1 comes back as a result, and the detail screen then shows a dialog, found here
        // by its tag.
        assertNotNull("no colour picker", detail.getSupportFragmentManager().findFragmentByTag("color-picker-dialog"));

        // A fresh grid is built because the previous one finished when it returned its result.
        wallpapers = openWallpapers(detail);
        wallpapers.recyclerView.getChildAt(0).performClick();
        returnResult(wallpapers, detail);
        // Position 0 makes the detail screen start a plain chooser, not a start-for-result, so
        // getNextStartedActivity is used.
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertNotNull("no gallery picker", picker);
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
    }

    @Test
    public void unsplashPhotoPickedInTheEditorBecomesTheQuoteBackground() throws Exception {
        DetailActivity detail = openDetail();
        WallpaperActivity wallpapers = openWallpapers(detail);
        OnlinePhotosListActivity list = openPhotoList(wallpapers, R.id.wallpaper_unsplash_button);
        // The list's first load is cached as raw JSON under this preference key, and the check for
        // "results" confirms that a search answer was stored.
        TestSupport.waitUntil(() -> !AppPreferences.getInstance(list).getStringPref("KEY_ONLINE_UNSPLASH_DATA", "").isEmpty());
        assertTrue(AppPreferences.getInstance(list).getStringPref("KEY_ONLINE_UNSPLASH_DATA", "").contains("\"results\""));
        list.searchEditText.setText("love");
        list.findViewById(R.id.onlinePhotosListSearchImageView).performClick();
        // lastQuery can match before the answer is handled, so the hidden progress dialog is also
        // awaited.
        TestSupport.waitUntil(() -> "love".equals(api.lastQuery) && !list.progressDialog.isShowing());
        // page 1 of "love": 30 results, the 6 landscape ones left out
        assertEquals(24, MainActivity.onlinePhotos.size());
        TestSupport.waitUntil(() -> list.photosRecycler.getChildCount() > 0);
        list.photosRecycler.getChildAt(0).findViewById(R.id.categoryOnlineImageView).performClick();
        Intent editorIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ImageEditorActivity.class.getName(), editorIntent.getComponent().getClassName());
        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class, editorIntent).setup().get();
        String url = editor.photo.getUrl();
        // The URL must lie under the local server's /img/ path, which shows that the editor
        // received a photo from the list's search results.
        assertTrue(url, url.startsWith(api.base + "/img/"));
        findButton(editor.getWindow().getDecorView(), "Use this photo").performClick();
        // Results travel one screen at a time, from editor to list, list to grid and grid to
        // detail, each only after the earlier one is received.
        returnResult(editor, list);
        returnResult(list, wallpapers);
        assertEquals(98, shadowOf(wallpapers).getResultIntent().getIntExtra("WALLPAPER_POSITION", -1));
        returnResult(wallpapers, detail);
        // The chosen photo's URL ends up in the shared selectedText.
        assertEquals(url, MainActivity.selectedText);
    }

    @Test
    public void tagChipAndSearchReplaceTheListAndScrollingPagesToTheLastPage() throws Exception {
        // the adapter reads this list on the main thread, so answers must be added there too
        Set<Thread> writers = new HashSet<>();
        // Each add records its calling thread, and the last assertion requires the main thread to
        // be the only one. This subclass stays in the static field after the test, and setup
        // clears it like any list.
        MainActivity.onlinePhotos = new ArrayList<OnlinePhoto>() {
            @Override
            public boolean add(OnlinePhoto photo) {
                writers.add(Thread.currentThread());
                return super.add(photo);
            }
        };
        // Built without an intent, because no result has to reach a detail screen here.
        WallpaperActivity wallpapers = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        OnlinePhotosListActivity list = openPhotoList(wallpapers, R.id.wallpaper_unsplash_button);
        // More than four chips means indices 2 and 3 both exist.
        TestSupport.waitUntil(() -> list.tagsRecycler.getChildCount() > 4);
        // chips 2 and 3 are #Nature (10 portrait photos) and #Landscape (11); tap one not already shown
        int chip = list.currentQuery.equals("Nature") ? 3 : 2;
        String tag = chip == 2 ? "Nature" : "Landscape";
        TextView chipText = list.tagsRecycler.getChildAt(chip).findViewById(R.id.onlineTagTextview);
        assertEquals("#" + tag, chipText.getText().toString());
        chipText.performClick();
        TestSupport.waitUntil(() -> tag.equals(api.lastQuery) && !list.progressDialog.isShowing());
        assertEquals(chip == 2 ? 10 : 11, MainActivity.onlinePhotos.size());

        list.searchEditText.setText("love");
        list.findViewById(R.id.onlinePhotosListSearchImageView).performClick();
        TestSupport.waitUntil(() -> "love".equals(api.lastQuery) && !list.progressDialog.isShowing());
        assertEquals(24, MainActivity.onlinePhotos.size());
        // After page 1 of two pages the list must not yet consider itself at the end.
        assertEquals(2, list.totalPages);
        assertTrue(!list.reachedEnd);
        // Scrolling far past the 24 rows makes the list ask for the next page.
        list.photosRecycler.scrollBy(0, 20000);
        TestSupport.waitUntil(() -> MainActivity.onlinePhotos.size() > 24 && !list.isLoading);
        // page 2: the last 15 results, 3 of them landscape
        assertEquals(36, MainActivity.onlinePhotos.size());
        // 36 is the 24 from page 1 plus the 12 portrait results among page 2's 15. currentPage
        // then equals totalPages, so reachedEnd is set.
        assertEquals(2, list.currentPage);
        assertTrue(list.reachedEnd);
        assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), writers);
    }

    @Test
    public void offlineTheListStaysClosedAndAtTheLimitPixabayFallsBackToItsCachedFirstAnswer() throws Exception {
        WallpaperActivity wallpapers = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) wallpapers.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the button must start nothing, and the saved network info is put
        // back afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        wallpapers.findViewById(R.id.wallpaper_pixabay_button).performClick();
        assertEquals(null, shadowOf(wallpapers).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(online);

        // With quota 0 and nothing cached yet, the first open must fall to the empty state.
        api.quota = 0;
        OnlinePhotosListActivity first = openPhotoList(wallpapers, R.id.wallpaper_pixabay_button);
        // nothing cached yet: the empty state shows
        assertEquals(View.VISIBLE, first.emptyLayout.getVisibility());
        assertEquals(0, MainActivity.onlinePhotos.size());
        first.finish();

        api.quota = -1;
        org.robolectric.android.controller.ActivityController<OnlinePhotosListActivity> second =
                Robolectric.buildActivity(OnlinePhotosListActivity.class, first.getIntent()).setup();
        TestSupport.waitUntil(() -> second.get().photosRecycler.getChildCount() > 0
                && !AppPreferences.getInstance(first).getStringPref("KEY_ONLINE_PIXABAY_DATA", "").isEmpty());
        int shown = MainActivity.onlinePhotos.size();
        assertTrue(AppPreferences.getInstance(first).getStringPref("KEY_ONLINE_PIXABAY_DATA", "").contains("\"hits\""));
        second.pause().stop().destroy();
        // Destroying the list empties onlinePhotos, so the third open must refill from the cached
        // answer and not from leftovers.
        assertEquals(0, MainActivity.onlinePhotos.size());

        api.quota = 0;
        // Quota 0 again, now with a cached answer, so the list must show the same count as before.
        OnlinePhotosListActivity third = Robolectric.buildActivity(OnlinePhotosListActivity.class, first.getIntent()).setup().get();
        TestSupport.waitUntil(() -> third.photosRecycler.getChildCount() > 0);
        assertEquals(shown, MainActivity.onlinePhotos.size());
        // In this fallback the tag chips stay hidden while the photo grid shows.
        assertEquals(View.GONE, third.tagsLayout.getVisibility());
        assertEquals(View.VISIBLE, third.photosRecycler.getVisibility());
    }
}
