/*
 * Robolectric tests for the picture quotes list, the dashboard's picture rows and the full-screen
 * detail pager. They read the loaded set through the static MainActivity.imageItems and check
 * favourites and download counts in AppPreferences. Before each test the process state is reset,
 * MainActivity.cachedRightName is cleared, and BackgroundHelper's image URLs point at a local
 * directory, so images load from files. openList starts a list for a category and waits until it
 * shows rows or its empty layout; settle lets a fixed number of wait polls pass so pager moves and
 * background loads complete.
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.TestSupport;
import com.galnonia.beenlovememory.activities.DetailQuoteImageActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.PictureQuotesListActivity;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import android.widget.TextView;
import com.galnonia.beenlovememory.models.Picture;
import app.memory.util.AppPreferences;
import app.memory.util.BackgroundHelper;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J15/J16: the picture quotes list and the full-screen pager, on the Realtime Database stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PictureQuotesTest {

    @Before
    public void localImageServer() throws Exception {
        TestSupport.freshProcess();
        MainActivity.cachedRightName = null;
        // Both URL fields get the same file: URI, resolved from the test's working directory, so
        // image paths are fetched from stubs/image-server.
        BackgroundHelper.spacesUrl = BackgroundHelper.spacesBaseUrl = new File("stubs/image-server").toURI().toString();
    }

    private static PictureQuotesListActivity openList(String category) {
        Intent intent = new Intent().putExtra("MAIN_CATEGORY_NAME", category);
        PictureQuotesListActivity list = Robolectric.buildActivity(PictureQuotesListActivity.class, intent).setup().get();
        // Returns once either rows appear or the empty layout shows, so an empty category does not
        // wait for rows that never come.
        TestSupport.waitUntil(() -> list.recyclerView.getChildCount() > 0 || list.emptyLayout.getVisibility() == View.VISIBLE);
        return list;
    }

    /** Runs the main looper about 1.5 s of clock (and lets background loads finish). */
    static void settle() {
        // The one-element array is a counter the lambda can change. The condition first holds on
        // the 16th poll, so the wait always spans that many waitUntil polls.
        int[] steps = {0};
        TestSupport.waitUntil(() -> ++steps[0] > 15);
    }

    @Test
    public void pictureQuotesListShowsTheSetAndFavouritesARow() {
        PictureQuotesListActivity list = openList("Picture Quotes");
        RecyclerView rv = list.recyclerView;
        // The full Picture Quotes set has 20 entries, and the fetched set is also kept as JSON
        // under KEY_QUOTE_IMAGES_DATA.
        assertEquals(20, MainActivity.imageItems.size());
        assertTrue(AppPreferences.getInstance(list).getStringPref("KEY_QUOTE_IMAGES_DATA", "").contains("quotes/1.jpg"));
        View row = rv.getChildAt(0);
        // Row 0's bookmark favourites it, its share control opens QuotePreviewActivity with FROM
        // set to PICTURE_QUOTE, and its image opens DetailQuoteImageActivity at STORY_POS 0.
        row.findViewById(R.id.bookmark_layout).performClick();
        Picture first = MainActivity.imageItems.get(0);
        assertEquals(1, AppPreferences.getInstance(list).getFavouriteImages().size());
        assertTrue(AppPreferences.getInstance(list).isFavourite(first));
        row.findViewById(R.id.share_layout).performClick();
        TestSupport.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(QuotePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("PICTURE_QUOTE", preview.getStringExtra("FROM"));
        row.findViewById(R.id.detail_quote_img_background_id).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailQuoteImageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("STORY_POS", -1));

        // The Favourites category replaces imageItems with only the favourited picture, matched by
        // id.
        PictureQuotesListActivity favourites = openList("Favourites");
        assertEquals(1, MainActivity.imageItems.size());
        assertEquals(first.getId(), MainActivity.imageItems.get(0).getId());
    }

    @Test
    public void dashboardPictureRowsComeFromTheSetRangeAndSeeAllOpensTheTag() throws Exception {
        TestSupport.installDatabase(org.robolectric.RuntimeEnvironment.getApplication());
        // as ConfigApplier sets them from DASHBOARD_IMAGE_QUOTES_LOAD_LIMIT and CATEGORY_TAGS
        MainActivity.imageQuotesLoadLimit = 5;
        MainActivity.categoryNames = new String[] {"Love@love", "Romantic@romantic", "Cute@cute"};
        SideMenuActivity dashboard = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        RecyclerView row1 = dashboard.findViewById(R.id.dashboard_category_pic_category1_rv);
        // The wait covers both the first row's adapter and picSet2Items, since they fill at
        // different times; each then holds exactly the limit of 5.
        TestSupport.waitUntil(() -> row1.getAdapter() != null && dashboard.picSet2Items != null && dashboard.picSet2Items.size() > 0);
        assertEquals(5, row1.getAdapter().getItemCount());
        assertEquals(5, dashboard.picSet2Items.size());
        TextView title1 = dashboard.findViewById(R.id.dashboard_pic_category1_tv);
        assertTrue(title1.getText().toString().endsWith(" Quotes"));
        // See-all passes the full "name@tag" string as SELECTED_TAG. The list keeps only the part
        // before "@" as selectedTag, and it shows 3 chips, the number of categoryNames entries.
        dashboard.findViewById(R.id.dashboard_pic_category1_see_all_tv).performClick();
        Intent seeAll = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PictureQuotesListActivity.class.getName(), seeAll.getComponent().getClassName());
        assertEquals(dashboard.category1Name, seeAll.getStringExtra("SELECTED_TAG"));

        PictureQuotesListActivity list = Robolectric.buildActivity(PictureQuotesListActivity.class, seeAll).setup().get();
        TestSupport.waitUntil(() -> list.recyclerView.getChildCount() > 0);
        assertEquals(dashboard.category1Name.split("@")[0], list.selectedTag);
        assertEquals(3, list.tagChipGroup.getChildCount());
        assertEquals(View.VISIBLE, list.tagChipGroup.getVisibility());
        assertEquals(20, MainActivity.imageItems.size());
    }

    @Test
    public void detailPagesFavouritesAndSharesToThePreview() {
        PictureQuotesListActivity list = openList("Picture Quotes");
        // STORY_POS 19 is the last of the 20 pictures, so next wraps the pager around to item 0.
        Intent intent = new Intent(list, DetailQuoteImageActivity.class).putExtra("STORY_POS", 19);
        DetailQuoteImageActivity detail = Robolectric.buildActivity(DetailQuoteImageActivity.class, intent).setup().get();
        settle();
        assertEquals(19, detail.quoteViewPager.getCurrentItem());
        detail.findViewById(R.id.quoteImage_next_layout).performClick();
        settle();
        assertEquals(0, detail.quoteViewPager.getCurrentItem());
        detail.findViewById(R.id.quoteImage_favourite_layout).performClick();
        assertTrue(AppPreferences.getInstance(detail).isFavourite(MainActivity.imageItems.get(0)));
        // c_2.G is read before sharing. A single save from the preview must raise
        // KEY_DOWNLOAD_COUNT to exactly one more than that value.
        int saves = com.bumptech.glide.c_2.G;
        detail.findViewById(R.id.quoteImage_share_layout).performClick();
        TestSupport.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertNotNull("no preview", preview);
        assertEquals(QuotePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("PICTURE_QUOTE", preview.getStringExtra("FROM"));
        // Sharing from the detail screen puts the picture into MainActivity.leftBitmap for the
        // preview to use.
        assertNotNull(MainActivity.leftBitmap);

        // One save counts once.
        QuotePreviewActivity shown = Robolectric.buildActivity(QuotePreviewActivity.class, preview).setup().get();
        shown.rootLayout.findViewWithTag("save").performClick();
        TestSupport.waitUntil(() -> shown.savedFile != null);
        assertEquals(saves + 1, AppPreferences.getInstance(detail).getIntPref("KEY_DOWNLOAD_COUNT", 0));
    }

    @Test
    public void detailUnfavouritesReloadsAndShowsTheCredit() {
        PictureQuotesListActivity list = openList("Latest Quotes");
        // Latest Quotes hides the tag chips.
        assertEquals(View.GONE, list.tagChipGroup.getVisibility());
        DetailQuoteImageActivity detail = Robolectric.buildActivity(DetailQuoteImageActivity.class,
                new Intent().putExtra("STORY_POS", 2)).setup().get();
        settle();
        Picture shown = MainActivity.imageItems.get(2);
        detail.findViewById(R.id.quoteImage_favourite_layout).performClick();
        // Two taps toggle the favourite on and off again, leaving no favourites. Previous from
        // item 2 moves to item 1.
        detail.findViewById(R.id.quoteImage_favourite_layout).performClick();
        assertEquals(0, AppPreferences.getInstance(detail).getFavouriteImages().size());
        detail.findViewById(R.id.quoteImage_previous_layout).performClick();
        assertEquals(1, detail.quoteViewPager.getCurrentItem());

        detail.findViewById(R.id.right_quote_detail_refresh).performClick();
        // Refresh shows progressDialog while reloading, and it must be dismissed once the reload
        // ends.
        TestSupport.waitUntil(() -> !detail.progressDialog.isShowing());
        assertTrue(!detail.progressDialog.isShowing());

        detail.findViewById(R.id.right_quote_detail_popup_menu_id).performClick();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.rightmenu_info));
        android.app.Dialog credit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Picture current = MainActivity.imageItems.get(1);
        TextView author = credit.findViewById(R.id.credits_txt_author);
        // The credit dialog shows the author from getA and an id of the form img_<id>_ge. Tapping
        // the author opens getAu as the started intent's data.
        assertEquals(current.getA(), author.getText().toString());
        assertEquals("img_" + current.getId() + "_ge", ((TextView) credit.findViewById(R.id.credits_img_id)).getText().toString());
        author.performClick();
        assertEquals(current.getAu(), shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void listWithoutNetworkShowsNoInternetThenUsesTheSessionCopy() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is saved here so that it can be restored after the offline check.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        PictureQuotesListActivity offline = Robolectric.buildActivity(PictureQuotesListActivity.class,
                new Intent().putExtra("MAIN_CATEGORY_NAME", "Picture Quotes")).setup().get();
        settle();
        // With no active network, the list shows noInternetLayout and no rows.
        assertEquals(View.VISIBLE, offline.noInternetLayout.getVisibility());
        assertEquals(0, offline.recyclerView.getChildCount());

        // the session copy stands in for the Realtime Database once this session has one
        AppPreferences.getInstance(offline).putStringPref("KEY_QUOTE_IMAGES_DATA",
                "[{\"id\":7,\"p\":\"quotes/7.jpg\",\"a\":\"x\",\"au\":\"\",\"favourite\":\"0\"}]");
        MainActivity.cachedRightName = "session";
        shadowOf(cm).setActiveNetworkInfo(network);
        // With cachedRightName set and a one-item JSON in KEY_QUOTE_IMAGES_DATA, the list shows
        // only that item (id 7) rather than the 20 the category loads otherwise.
        PictureQuotesListActivity online = openList("Picture Quotes");
        assertEquals(1, MainActivity.imageItems.size());
        assertEquals(7, MainActivity.imageItems.get(0).getId());
    }
}
