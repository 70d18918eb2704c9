/*
 * Each test starts from reset singletons, cleared static article caches and local image files.
 * Most tests build ArticlesListActivity and wait on the looper until rows appear. They then
 * exercise the list, the reader, paging, failed fetches, a missing network and the dashboard row,
 * and read results from MainActivity's static fields.
 */
package com.galnonia.beenlovememory.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.TestSupport;
import com.galnonia.beenlovememory.activities.ArticlesListActivity;
import com.galnonia.beenlovememory.activities.DetailArticleActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.models.Article;
import app.memory.util.BackgroundHelper;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/** J18: the articles list from the Firestore stand-in, its tag filter, and the article reader. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Before
    public void reset() throws Exception {
        TestSupport.freshProcess();
        // These static caches outlive each test's activities, so they are cleared here; the list
        // fills cachedItems and the dashboard fills articles.
        MainActivity.cachedItems = null;
        MainActivity.articles = null;
        MainActivity.articleTags = new String[] {"Love", "Dating"};
        BackgroundHelper.spacesUrl = BackgroundHelper.spacesBaseUrl = new File("stubs/image-server").toURI().toString();
    }

    /** Runs the main looper about 1.5 s of clock (and lets background loads finish). */
    static void settle() {
        int[] steps = {0};
        // done is polled before each step and first holds on its 16th call, so 15 steps of 100 ms
        // run, then a final idle.
        TestSupport.waitUntil(() -> ++steps[0] > 15);
    }

    @Test
    public void articlesListLoadsLoveArticlesFiltersByTagAndOpensOne() {
        ArticlesListActivity list = Robolectric.buildActivity(ArticlesListActivity.class).setup().get();
        // Waiting on child views rather than on cachedItems makes sure rows are laid out before
        // one is clicked.
        TestSupport.waitUntil(() -> list.recyclerView.getChildCount() > 0);
        // All 6 articles arrive in one page, under the default limit of 10 that the paging test
        // restores.
        assertEquals(6, MainActivity.cachedItems.size());
        list.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertNotNull("no detail opened", detail);
        assertEquals(DetailArticleActivity.class.getName(), detail.getComponent().getClassName());

        ((com.google.android.material.chip.Chip) list.chipGroup.getChildAt(1)).setChecked(true);
        TestSupport.waitUntil(() -> MainActivity.cachedItems.size() == 1);
        assertEquals(3, ((Article) MainActivity.cachedItems.get(0)).getId());
    }

    @Test
    public void articleReaderShowsTheArticleReadsItAloudAndSharesTheLink() {
        ArticlesListActivity list = Robolectric.buildActivity(ArticlesListActivity.class).setup().get();
        TestSupport.waitUntil(() -> list.recyclerView.getChildCount() > 0);
        MainActivity.currentArticle = (Article) MainActivity.cachedItems.get(0);
        android.content.SharedPreferences settings = androidx.preference.PreferenceManager.getDefaultSharedPreferences(list);
        // commit writes synchronously, so the font size is in place before the reader is built; a
        // setting of 7 is expected to appear as 21.0px in the reader's HTML.
        settings.edit().putInt(list.getString(R.string.key_font_size), 7).commit();
        DetailArticleActivity detail = Robolectric.buildActivity(DetailArticleActivity.class).setup().get();
        // The TTS tap is only made once the reader's TextToSpeech exists.
        TestSupport.waitUntil(() -> detail.tts != null);
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("21.0px"));
        // loadDataWithBaseURL with the assets base URL makes relative references in the HTML
        // resolve to bundled assets.
        assertEquals("file:///android_asset/", shadowOf(detail.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals(MainActivity.currentArticle.getTitle(), detail.titleView.getText().toString());
        assertEquals("By " + MainActivity.currentArticle.getAuthor(), detail.authorView.getText().toString());
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains(MainActivity.currentArticle.getContent()));

        detail.ttsImage.performClick();
        settle();
        ShadowTextToSpeech tts = shadowOf(detail.tts);
        assertNotNull(tts.getLastSpokenText());
        // The title may lead either the last or the first spoken text, so the check holds whether
        // the reader speaks in one utterance or several.
        assertTrue(tts.getLastSpokenText().startsWith(MainActivity.currentArticle.getTitle()) || tts.getSpokenTextList().get(0).startsWith(MainActivity.currentArticle.getTitle()));

        detail.shareImage.performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The share intent is wrapped in a chooser, so it is unwrapped from EXTRA_INTENT; its text
        // must be the article's src.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MainActivity.currentArticle.getSrc(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void readerListsRelatedArticlesAndOpensTheSource() {
        ArticlesListActivity list = Robolectric.buildActivity(ArticlesListActivity.class).setup().get();
        TestSupport.waitUntil(() -> list.recyclerView.getChildCount() > 0);
        MainActivity.currentArticle = (Article) MainActivity.cachedItems.get(0);
        DetailArticleActivity detail = Robolectric.buildActivity(DetailArticleActivity.class).setup().get();
        TestSupport.waitUntil(() -> detail.articlesRecyclerView.getAdapter() != null);
        assertEquals(View.VISIBLE, detail.mainView.getVisibility());
        // Related articles are the other 5 of the 6, never the one being read.
        assertEquals(5, detail.articles.size());
        assertTrue(!detail.articles.contains(MainActivity.currentArticle));

        detail.sourceView.performClick();
        // Tapping the source shows a dialog; tapping its source text opens ArticleSourceActivity
        // with the URL in SOURCE_URL.
        android.app.Dialog credit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView source = credit.findViewById(R.id.dialog_article_source);
        assertTrue(source.getText().toString().contains(MainActivity.currentArticle.getSrc()));
        source.performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.galnonia.beenlovememory.activities.ArticleSourceActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(MainActivity.currentArticle.getSrc(), open.getStringExtra("SOURCE_URL"));
    }

    @Test
    public void listPagesAfterTheLastDocumentUntilNothingIsLeft() {
        // maxItems is static, so the finally block puts back the default 10 for later tests.
        BackgroundHelper.maxItems = 4; // as ConfigApplier sets it from ARTICLES_LOAD_LIMIT
        try {
            ArticlesListActivity list = Robolectric.buildActivity(ArticlesListActivity.class).setup().get();
            TestSupport.waitUntil(() -> list.recyclerView.getChildCount() > 0);
            assertEquals(4, MainActivity.cachedItems.size());
            // The test drives paging through this listener itself, calling onScrollStateChanged
            // with 0, RecyclerView's idle state, after each scroll to the bottom.
            androidx.recyclerview.widget.m_2 bottom = new androidx.recyclerview.widget.m_2(1, list);
            bottom.onScrollStateChanged(list.recyclerView, 0);
            list.recyclerView.scrollBy(0, 100000);
            settle();
            bottom.onScrollStateChanged(list.recyclerView, 0);
            TestSupport.waitUntil(() -> MainActivity.cachedItems.size() == 6);
            // The second page brings the remaining 2; the HashSet size proves all 6 items are
            // distinct, with no first-page item fetched again.
            assertEquals(6, new java.util.HashSet<Object>(MainActivity.cachedItems).size());
            list.recyclerView.scrollBy(0, 100000);
            settle();
            bottom.onScrollStateChanged(list.recyclerView, 0);
            // A third scroll finds nothing after the last document and sets reachedMaxLimit.
            TestSupport.waitUntil(() -> list.reachedMaxLimit);
            assertTrue(list.reachedMaxLimit);
        } finally {
            BackgroundHelper.maxItems = 10;
        }
    }

    /** A new list whose fetch fails shows the articles an earlier list fetched. */
    @Test
    public void aFailedFetchOnANewListShowsTheCachedArticles() {
        ArticlesListActivity first = Robolectric.buildActivity(ArticlesListActivity.class).setup().get();
        TestSupport.waitUntil(() -> first.recyclerView.getChildCount() > 0);
        // Pointing the Firestore data at a missing file makes the next fetch fail.
        com.google.firebase.firestore.FirebaseFirestore.setDataFile(new File("stubs/firestore-data/missing.json"));
        try {
            ArticlesListActivity again = Robolectric.buildActivity(ArticlesListActivity.class).setup().get();
            settle();
            assertNotNull("no list built from the cache", again.recyclerView.getAdapter());
            // The second list still shows all 6 articles, taken from the cache the first list
            // filled.
            assertEquals(6, again.recyclerView.getAdapter().getItemCount());
        } finally {
            // Reset in finally so the failing data file doesn't carry over to later tests.
            com.google.firebase.firestore.FirebaseFirestore.setDataFile(null);
        }
    }

    @Test
    public void listWithoutNetworkShowsTheNoInternetLayout() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network the list should show its no-internet layout and fetch nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        ArticlesListActivity list = Robolectric.buildActivity(ArticlesListActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, list.noInternetLayout.getVisibility());
        // cachedItems was null after reset, so size 0 shows the list set an empty cache rather
        // than leaving it unset.
        assertEquals(0, MainActivity.cachedItems.size());
    }

    @Test
    public void dashboardArticleRowShowsArticlesOfTheRandomIdsAndShowAllOpensTheList() throws Exception {
        // The database is restored as on a first start before the dashboard is built.
        TestSupport.installDatabase(org.robolectric.RuntimeEnvironment.getApplication());
        BackgroundHelper.articleDashboardBounds = "1@7"; // as ConfigApplier sets it from ARTICLE_DASHBOARD_IN_OUT_BOUNDS
        MainActivity.articles = null;
        com.galnonia.beenlovememory.activities.SideMenuActivity dashboard =
                Robolectric.buildActivity(com.galnonia.beenlovememory.activities.SideMenuActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView row = dashboard.findViewById(R.id.dashboard_articles_recycler_view);
        TestSupport.waitUntil(() -> row.getAdapter() != null);
        assertTrue(MainActivity.articles.size() > 0);
        for (Object a : MainActivity.articles) {
            // With bounds 1@7, every article on the dashboard row is expected to have an id from 1
            // to 6.
            assertTrue(((Article) a).getId() >= 1 && ((Article) a).getId() <= 6);
        }
        dashboard.findViewById(R.id.dashboard_articles_see_all_tv).performClick();
        // The see-all link must open the full articles list.
        assertEquals(ArticlesListActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
