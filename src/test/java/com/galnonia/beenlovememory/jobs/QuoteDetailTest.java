/*
 * Checks the copy and download actions for a text quote from two places: a row of the quote list
 * and the detail screen. Each test installs the lb.db database through the QuotesTest helpers,
 * drives the real activities by clicks, and reads the results from the clipboard, the next started
 * intent and static fields on MainActivity. A download counts as done when MainActivity.leftBitmap
 * becomes non-null and a QuotePreviewActivity intent marked FROM TEXT_QUOTE is queued, so each
 * test clears that static bitmap before clicking.
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.TestSupport;
import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;
import com.galnonia.beenlovememory.activities.TextQuotesListActivity;
import com.galnonia.beenlovememory.activities.WallpaperActivity;
import com.galnonia.beenlovememory.models.QuoteModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J12/J13: copying and downloading a quote from the list and the detail screen, and its background. */
@RunWith(RobolectricTestRunner.class)
public class QuoteDetailTest {

    @Test
    public void listRowCopiesTheTextAndDownloadsTheCardToThePreview() throws Exception {
        // Puts the test database in place before the list opens and queries it.
        QuotesTest.installDatabase();
        TextQuotesListActivity a = QuotesTest.openList("Love Quotes", "8");
        // Row 1 is the second quote, and the clipboard must hold the description of cachedList
        // entry 1, so the list's positions and cachedList's must match.
        QuotesTest.tapQuote(a, 1, R.id.copy_layout);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(((QuoteModel) MainActivity.cachedList.get(1)).getDescription(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // leftBitmap is static and may already be set by an earlier step or test, so it is nulled
        // here; the check below can then pass only if this download sets it.
        MainActivity.leftBitmap = null;
        QuotesTest.tapQuote(a, 1, R.id.download_layout);
        // The preview is not started within the click, so the test polls until an intent is queued
        // instead of reading it at once.
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(QuotePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("TEXT_QUOTE", preview.getStringExtra("FROM"));
        assertNotNull(MainActivity.leftBitmap);
    }

    @Test
    public void detailDownloadsToThePreviewAndAsksWallpaperForABackground() throws Exception {
        QuotesTest.installDatabase();
        // Opens quote 1 at position 0 as unread and not a favourite, with the extras
        // DetailActivity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("STORY_POS", 0).putExtra("STORY_ID", "1").putExtra("STORY_READ", "0")
                .putExtra("STORY_FAVOURITE", "0").putExtra("STORY_DESCRIPTION", "Every day with you is my favourite day.");
        MainActivity.cardElevation = 14; // as MainActivity sets it for a plain background
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // With cardElevation 14 the overlay behind the quote is expected to be opaque black.
        assertEquals(0xFF000000, ((ColorDrawable) a.transparentOverlay.getBackground()).getColor());
        MainActivity.leftBitmap = null;
        a.findViewById(R.id.button_downloadid).performClick();
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(QuotePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("TEXT_QUOTE", preview.getStringExtra("FROM"));
        assertNotNull(MainActivity.leftBitmap);
        // The wallpaper button starts WallpaperActivity for a result under request code 789, which
        // the shadow records instead of launching it.
        a.findViewById(R.id.button_wallpaper).performClick();
        ShadowActivity.IntentForResult wallpaper = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(WallpaperActivity.class.getName(), wallpaper.intent.getComponent().getClassName());
        assertEquals(789, wallpaper.requestCode);
    }
}
