/*
 * Exercises the quote screens against the lb.db database: the SideMenuActivity dashboard,
 * CategoryListActivity, TextQuotesListActivity and DetailActivity. Its package-private static
 * helpers open and tap lists, read LOVE_DETAILS columns straight from the database file, and are
 * shared with QuoteDetailTest. Tests drive screens by clicks and check the started intents,
 * MainActivity.cachedList, which each list opened replaces with its own quotes, and the database
 * columns that the screens write. Adapters and database writes are not ready when a click or setup
 * returns, so tests poll with TestSupport.waitUntil before reading them.
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.TestSupport;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;
import com.galnonia.beenlovememory.activities.CategoryListActivity;
import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SplashScreenActivity;
import app.memory.util.AppPreferences;
import java.util.ArrayList;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.activities.TextQuotesListActivity;
import com.galnonia.beenlovememory.models.QuoteModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J10-J12: the quotes dashboard, the category lists and the text-quote lists on the local lb.db. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    /**
     * Installs the database for the application Robolectric built for this test; tests that need
     * quotes call this first, while the see-all and missing-database tests leave it out.
     */
    static void installDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.installDatabase(app);
    }

    /** Lays the list out and taps its row at position. */
    static void tapRow(RecyclerView rv, int position) {
        // Robolectric lays nothing out by itself, and RecyclerView creates no view holders until
        // measured and laid out; exact 1080 by 4000 specs give the positions tapped here holders,
        // so findViewHolderForAdapterPosition does not return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // Clicking itemView runs the row's click listener, so the started intent can be read from
        // the shadow right after this returns.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static SideMenuActivity openDashboard() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the returned dashboard has already begun loading.
        return Robolectric.buildActivity(SideMenuActivity.class, new Intent(app, SideMenuActivity.class)).setup().get();
    }

    @Test
    public void dashboardShowsShortQuotesIconsAndCategoryGrids() throws Exception {
        installDatabase();
        SideMenuActivity a = openDashboard();
        // The dashboard fills its lists after setup returns; four more-featured items is taken as
        // the sign that loading is done before the other counts are read.
        TestSupport.waitUntil(() -> a.moreFeaturedItems.size() == 4);
        // The slider holds five quotes, each at most 120 characters long.
        assertEquals(5, a.sliderItems.size());
        for (Object q : a.sliderItems) {
            assertTrue(((QuoteModel) q).getDescription().length() <= 120);
        }
        int[] grids = {R.id.dashboard_popular_recycler_view, R.id.dashboard_category_recycler_view,
            R.id.dashboard_author_recycler_view, R.id.dashboard_featured_recycler_view,
            R.id.dashboard_more_featured_recycler_view, R.id.dashboard_icons_recycler_view};
        // All six grids show four entries each.
        for (int id : grids) {
            assertEquals(4, ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount());
        }
        // Position 0 of the icons grid opens a category list, while position 2 of the
        // more-featured grid opens the Favourites quote list.
        tapRow(a.findViewById(R.id.dashboard_icons_recycler_view), 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), next.getComponent().getClassName());
        tapRow(a.findViewById(R.id.dashboard_more_featured_recycler_view), 2);
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(TextQuotesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Favourites", next.getStringExtra("MAIN_CATEGORY_NAME"));
    }

    @Test
    public void seeAllOverTheCaptionsOpensTheCaptionsList() {
        // No database is installed here: the see-all link works on its own and passes MAIN_TYPE_ID
        // 5, the captions type also used by the category-list test.
        SideMenuActivity a = openDashboard();
        a.findViewById(R.id.dashboard_captions_see_all_tv).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("MAIN_TYPE_ID", 0));
    }

    /** The value of column in LOVE_DETAILS row id, read from lb.db. */
    static String column(String id, String column) {
        // Reads the same file the app writes, so the activities' committed writes are visible;
        // column is concatenated into the SQL and only id is bound, so callers pass fixed names
        // such as READ or FAVOURITE.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("lb.db").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("select " + column + " from LOVE_DETAILS where ID = ?", new String[] {id})) {
            // Returns null when no row has that ID; try-with-resources closes both the cursor and
            // the database.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static TextQuotesListActivity openList(String name, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextQuotesListActivity.class)
                .putExtra("MAIN_CATEGORY_NAME", name).putExtra("MAIN_CATEGORY_ID", id);
        // The list replaces MainActivity.cachedList with its quotes; Favourites and Short Quotes
        // are opened with an empty id.
        TextQuotesListActivity a = Robolectric.buildActivity(TextQuotesListActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> a.recyclerView.getAdapter() != null);
        return a;
    }

    /** Taps the view viewId of the quote row at position (the row itself: detail_quote_container_id). */
    static void tapQuote(TextQuotesListActivity a, int position, int viewId) {
        // tapRow builds the holder, and it also clicks the row's itemView before the inner view is
        // clicked.
        tapRow(a.recyclerView, position);
        a.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    static String quoteId(int position) {
        // The id is returned as a string, the form used by intent extras and by column().
        return String.valueOf(((QuoteModel) MainActivity.cachedList.get(position)).getId());
    }

    @Test
    public void missingDatabaseShowsLoadErrorAndTryAgainRestoresItThroughTheSplash() {
        SideMenuActivity a = openDashboard();
        // Without lb.db the dashboard cannot load, and its error dialog may appear after setup
        // returns, hence the wait.
        TestSupport.waitUntil(() -> a.noNetworkDialog != null && a.noNetworkDialog.isShowing());
        Dialog dialog = a.noNetworkDialog;
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mainErrorLayout).getVisibility());
        dialog.findViewById(R.id.data_load_error_tryagain_button).performClick();
        // Try again starts the splash asynchronously; after it the test expects KEY_IS_DB_READY to
        // read true.
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPreferences.getInstance(a).getBooleanPref("KEY_IS_DB_READY", false));
    }

    @Test
    public void categoryListShowsTheTypesCategoriesByNameAndOpensOne() throws Exception {
        installDatabase();
        // Type 5 with an empty name lists five categories by name, the first being Couple Captions
        // with id 52.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("MAIN_CATEGORY_NAME", "").putExtra("MAIN_TYPE_ID", 5);
        CategoryListActivity a = Robolectric.buildActivity(CategoryListActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> a.recyclerView.getAdapter() != null);
        assertEquals(5, a.recyclerView.getAdapter().getItemCount());
        tapRow(a.recyclerView, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TextQuotesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Couple Captions", next.getStringExtra("MAIN_CATEGORY_NAME"));
        assertEquals("52", next.getStringExtra("MAIN_CATEGORY_ID"));
    }

    @Test
    public void quoteMarkedFavouriteInTheListShowsInFavourites() throws Exception {
        installDatabase();
        TextQuotesListActivity a = openList("Love Quotes", "8");
        // Category 8 holds four quotes in the test database.
        assertEquals(4, MainActivity.cachedList.size());
        String id = quoteId(0);
        // Tapping the row container starts DetailActivity with STORY_ID set to that quote's id.
        tapQuote(a, 0, R.id.detail_quote_container_id);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("STORY_ID"));
        tapQuote(a, 0, R.id.bookmark_layout);
        // The favourite flag reaches LOVE_DETAILS after the click returns, so the column is polled
        // before it is checked.
        TestSupport.waitUntil(() -> "1".equals(column(id, "FAVOURITE")));
        assertEquals("1", column(id, "FAVOURITE"));
        // Reopening as Favourites replaces cachedList with just the one quote marked above.
        openList("Favourites", "");
        assertEquals(1, MainActivity.cachedList.size());
        assertEquals(id, quoteId(0));
    }

    @Test
    public void detailMarksTheQuoteReadAndSwipesToTheNext() throws Exception {
        installDatabase();
        TextQuotesListActivity list = openList("Love Quotes", "8");
        tapQuote(list, 0, R.id.detail_quote_container_id);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // DetailActivity is built from the exact intent the list started, so it opens on quote 0
        // of the list.
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Both ids are read while cachedList still holds the four quotes of category 8.
        String first = quoteId(0);
        String second = quoteId(1);
        // Opening the detail screen marks the shown quote read in the database.
        TestSupport.waitUntil(() -> "1".equals(column(first, "READ")));
        assertEquals("1", column(first, "READ"));
        assertEquals(((QuoteModel) MainActivity.cachedList.get(0)).getDescription(), a.storyTextView.getText().toString());
        // Showing the adjacent quote to the LEFT moves to position 1, and the end of the test
        // checks that it too is marked read.
        a.showAdjacentQuote("LEFT");
        assertEquals(((QuoteModel) MainActivity.cachedList.get(1)).getDescription(), a.storyTextView.getText().toString());
        // The favourite button acts on the quote now shown, the second one.
        a.favouriteButton.performClick();
        TestSupport.waitUntil(() -> "1".equals(column(second, "FAVOURITE")));
        assertEquals("1", column(second, "READ"));
        assertEquals("1", column(second, "FAVOURITE"));
    }

    @Test
    public void lettersFromTheMenuKeepLongTextsAndShortQuotesKeepShortOnesOfTheirCategories() throws Exception {
        installDatabase();
        SideMenuActivity dashboard = openDashboard();
        // The Letters menu item starts an activity whose name and id extras are reused to open the
        // list here.
        shadowOf(dashboard).clickMenuItem(R.id.action_letters);
        Intent letters = shadowOf(dashboard).getNextStartedActivity();
        openList(letters.getStringExtra("MAIN_CATEGORY_NAME"), letters.getStringExtra("MAIN_CATEGORY_ID"));
        // both letters, the 189-character one too: category 144 has no length limit
        assertEquals(2, MainActivity.cachedList.size());
        // Short Quotes with an empty id gathers 20 quotes, each of type 2, 3, 5, 8 or 14 and at
        // most 160 characters.
        openList("Short Quotes", "");
        assertEquals(20, MainActivity.cachedList.size());
        for (Object q : MainActivity.cachedList) {
            QuoteModel quote = (QuoteModel) q;
            assertTrue(java.util.Arrays.asList(2, 3, 5, 8, 14).contains(quote.typeId));
            assertTrue(quote.getDescription().length() <= 160);
        }
    }

    @Test
    public void readerPanelKeepsTheSizeBetween15And50AndSavesTheChosenFont() throws Exception {
        installDatabase();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("STORY_POS", 0).putExtra("STORY_ID", "1").putExtra("STORY_READ", "0")
                .putExtra("STORY_FAVOURITE", "0").putExtra("STORY_DESCRIPTION", "Every day with you is my favourite day.");
        org.robolectric.android.controller.ActivityController<DetailActivity> c =
                Robolectric.buildActivity(DetailActivity.class, intent).setup();
        DetailActivity a = c.get();
        // Opens the reader settings panel whose buttons change MainActivity.textSize.
        a.findViewById(R.id.button_font_id).performClick();
        // Forty taps go past the range either way, so the size must stop at 50 and then at 15;
        // fewer taps would leave the limits untested.
        for (int i = 0; i < 40; i++) {
            a.findViewById(R.id.readersettings_larger_text).performClick();
        }
        assertEquals(50f, MainActivity.textSize, 0f);
        for (int i = 0; i < 40; i++) {
            a.findViewById(R.id.readersettings_smaller_text).performClick();
        }
        assertEquals(15f, MainActivity.textSize, 0f);
        // The panel's size label shows the clamped value.
        assertEquals("15", ((TextView) a.findViewById(R.id.readersettings_textSize)).getText().toString());
        a.findViewById(R.id.reader_header_font).performClick();
        // The header font button fills fontRecyclerView, which may happen after the click, hence
        // the wait before row 5 is tapped.
        TestSupport.waitUntil(() -> a.fontRecyclerView.getAdapter() != null);
        tapRow(a.fontRecyclerView, 5);
        // The activity is paused, stopped and destroyed before the preference is read, so the
        // check holds whether the font is saved on the tap or when the screen closes.
        c.pause().stop().destroy();
        assertEquals(DetailActivity.fontNames[5],
                AppPreferences.getInstance(a).getStringPref("DETAIL_FONT_STYLE", ""));
    }
}
