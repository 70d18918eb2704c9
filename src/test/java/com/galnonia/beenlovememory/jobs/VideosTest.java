/*
 * Robolectric tests for the video list: the dashboard's videos menu item opens it, and its rows
 * are filled from the fetched video list. The row actions start chooser or view intents. The list
 * text is kept in the static MainActivity.cachedLeftName. The first test clears it so the list is
 * fetched, and the second fills it by hand to check that it is parsed offline and what happens
 * when a row is broken.
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import app.adapter.VideoHolder;
import app.memory.util.AppPreferences;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.TestSupport;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.activities.VideoListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** J19: the videos list, reached from the dashboard's menu, on Storage's data/videos_info.json. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /**
     * Drains the started queue until it finds an intent for the target class, skipping intents
     * without a component. It returns null when the queue runs dry, and everything skipped is
     * lost.
     */
    static Intent nextStarted(android.app.Activity a, Class<?> target) {
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) return i;
        }
        return null;
    }

    /**
     * Asserts that the started intent is a chooser and returns the intent it wraps.
     */
    static Intent chooserTarget(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Opens the row's popup, then calls its item listener directly with the chosen item, the same
     * handling a tap on that item gets.
     */
    static void choose(VideoHolder row, int itemId) {
        row.optionsView.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void dashboardMenuOpensTheVideosAndTheirActionsSendIntents() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        TestSupport.installDatabase(ctx);
        // Cleared so the list is fetched rather than read from text left by another test.
        MainActivity.cachedLeftName = null;
        SideMenuActivity dashboard = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        shadowOf(dashboard).clickMenuItem(R.id.action_videos);
        Intent open = nextStarted(dashboard, VideoListActivity.class);
        assertNotNull("the dashboard's videos item opens nothing", open);

        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, open).setup().get();
        // Waits until the adapter exists and both rows are laid out; the stored video count
        // confirms two entries were read.
        TestSupport.waitUntil(() -> videos.adapter != null && videos.recyclerView.getChildCount() == 2);
        assertEquals(2, AppPreferences.getInstance(ctx).getIntPref("KEY_VIDEO_COUNT", 0));
        RecyclerView list = videos.recyclerView;
        VideoHolder first = (VideoHolder) list.getChildViewHolder(list.getChildAt(0));
        assertEquals("Ten little ways to say I love you", first.titleView.getText().toString());
        assertEquals("3:12", first.durationView.getText().toString());
        assertTrue(first.uploadTimeView.getText().toString().endsWith(" days ago"));
        // The fetched text is kept in the static field, where the offline test later reads it
        // from.
        assertTrue(MainActivity.cachedLeftName.contains("example0002"));
        // The 32 px placeholder gives way to the Storage thumbnail, scaled to the row.
        TestSupport.waitUntil(() -> first.thumbnailView.getDrawable().getIntrinsicWidth() > 32);
        assertTrue("thumbnail not loaded", first.thumbnailView.getDrawable().getIntrinsicWidth() > 32);

        // A tap on the thumbnail offers the video link through a chooser.
        first.thumbnailView.performClick();
        assertEquals("https://www.youtube.com/watch?v=example0001",
                chooserTarget(shadowOf(videos).getNextStartedActivity()).getDataString());

        choose(first, R.id.ytube_option_watch);
        assertEquals("https://www.youtube.com/watch?v=example0001",
                chooserTarget(shadowOf(videos).getNextStartedActivity()).getDataString());
        // The watch option opens the same link and also sets a flag in AppPreferences.
        assertTrue(AppPreferences.getInstance(ctx).getBooleanPref("KEY_VIDEO_LIKE_SHARE_WATCH_TOAST", false));
        choose(first, R.id.ytube_option_subscribe);
        // Subscribe starts a plain view intent without a chooser.
        Intent subscribe = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, subscribe.getAction());
        assertEquals("https://www.youtube.com/@example?sub_confirmation=1", subscribe.getDataString());
        choose(first, R.id.ytube_option_share);
        Intent share = chooserTarget(shadowOf(videos).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.youtube.com/watch?v=example0001", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The cache is read without a network; a row missing a key ends the parse and no count is stored. */
    @Test
    public void cachedListIsParsedOfflineAndABrokenRowStopsTheCount() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Both the default network and the active network info are turned off, so only the cached
        // text can be read.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // A preset count of 7 shows whether parsing the cache overwrites it.
        AppPreferences.getInstance(ctx).putIntPref("KEY_VIDEO_COUNT", 7);
        // The first entry is complete but has an unparsable date; the second lacks most keys, so
        // the parse stops there and keeps only the first row.
        MainActivity.cachedLeftName = "[{\"NAME\":\"n\",\"TITLE\":\"Cached one\",\"THUMBNAIL\":\"thumbs/video_1.png\","
                + "\"UPLOADED_ON\":\"bad date\",\"DURATION\":\"0:10\",\"URL\":\"https://v/1\",\"SUB_URL\":\"https://s\"},"
                + "{\"NAME\":\"n\",\"TITLE\":\"No URL\"}]";
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        TestSupport.waitUntil(() -> videos.recyclerView.getChildCount() > 0);
        assertEquals(1, videos.adapter.a());
        assertEquals(7, AppPreferences.getInstance(ctx).getIntPref("KEY_VIDEO_COUNT", 0));
        VideoHolder row = (VideoHolder) videos.recyclerView.getChildViewHolder(videos.recyclerView.getChildAt(0));
        assertEquals("Cached one", row.titleView.getText().toString());
        // The bad date leaves the upload time empty instead of failing the row.
        assertEquals("", row.uploadTimeView.getText().toString());

        // With no cache and no network there is nothing to show: two seconds later the adapter is
        // still unset and the list is empty.
        MainActivity.cachedLeftName = null;
        VideoListActivity empty = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(null, empty.adapter);
        assertEquals(0, empty.videos.size());
    }
}
