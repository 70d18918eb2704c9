/*
 * Runnable whose index picks one of three detail-screen jobs. Index 0 passes the ad container, the
 * ad helper and a callback holding this runnable to c_2.R. Index 1 fills the related-articles list
 * and reveals the page. Any other index shows a please-wait snackbar and calls speakArticle. The
 * list is drawn from the static MainActivity.cachedItems and MainActivity.articles, leaving out
 * MainActivity.currentArticle, so these must be set before index 1 runs.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.ActionCallback;

import app.adapter.MixedContentAdapter;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;

import com.bumptech.glide.c_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailArticleActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.models.Article;

import java.util.ArrayList;
import java.util.Collections;

public final class RelatedArticlesLoader implements Runnable {

    public final DetailArticleActivity activity;
    public final int index;

    public RelatedArticlesLoader(DetailArticleActivity detailArticleActivity, int index) {
        this.index = index;
        this.activity = detailArticleActivity;
    }

    @Override
    public final void run() {
        int index = this.index;
        DetailArticleActivity activity = this.activity;
        switch (index) {
            case 0:
                c_2.R(activity.activity, activity.adContainer, activity.adHelper, new ActionCallback(14, this));
                break;
            case 1:
                // The source view is shown only when the current article has a non-null, non-empty
                // source.
                if (MainActivity.currentArticle.getSrc() != null && !MainActivity.currentArticle.getSrc().isEmpty()) {
                    activity.sourceView.setVisibility(View.VISIBLE);
                }
                // Leaving this block still shows the page below.
                loadRelated:
                try {
                    // When neither list holds items, read-more is hidden and the break leaves the
                    // try with no adapter set.
                    ArrayList cachedItems = MainActivity.cachedItems;
                    if (cachedItems == null || cachedItems.size() <= 0) {
                        ArrayList storyItems = MainActivity.articles;
                        if (storyItems == null || storyItems.size() <= 0) {
                            activity.readMoreLayout.setVisibility(View.GONE);
                            break loadRelated;
                        }
                    }
                    activity.articles = new ArrayList();
                    ArrayList candidates = new ArrayList();
                    ArrayList cached = MainActivity.cachedItems;
                    if (cached != null && cached.size() > 0) {
                        candidates.addAll(MainActivity.cachedItems);
                    }
                    // Articles are appended only when fewer than 10 cached items exist, so a cache
                    // of 10 or more is used alone. With 4 cached items, every article is appended
                    // after those 4.
                    if (candidates.size() < 10) {
                        ArrayList stories = MainActivity.articles;
                        if (stories != null && stories.size() > 0) {
                            candidates.addAll(MainActivity.articles);
                        }
                    }
                    // Copies the candidates in order, skipping any whose id matches the current
                    // article, and stops once the list reaches three times
                    // BackgroundHelper.maxItems. With maxItems 5, at most 15 are kept. Items
                    // present in both sources can appear twice.
                    for (int i = 0; i < candidates.size(); i++) {
                        Article article = (Article) candidates.get(i);
                        if (article.getId() != MainActivity.currentArticle.getId()) {
                            activity.articles.add(article);
                        }
                        if (activity.articles.size() >= BackgroundHelper.maxItems * 3) {
                            break;
                        }
                    }
                    ArrayList selectedArticles = activity.articles;
                    if (selectedArticles != null && selectedArticles.size() > 0) {
                        // The shuffle comes after the cap, so the cap keeps items from the head of
                        // the candidates and only their displayed order is random.
                        Collections.shuffle(activity.articles);
                    }
                    int articleCount = activity.articles.size();
                    LinearLayoutManager linearLayoutManagerN = new LinearLayoutManager(activity, 1, false);
                    activity.articlesRecyclerView.setLayoutManager(linearLayoutManagerN);
                    DetailArticleActivity detailArticleActivity = activity;
                    ArrayList adapterItems = activity.articles;
                    // The adapter receives the same list object as activity.articles, and the
                    // activity is then set as its ad click listener.
                    activity.adapter = new MixedContentAdapter(detailArticleActivity, adapterItems, true);
                    activity.articlesRecyclerView.setAdapter(activity.adapter);
                    activity.adapter.adClickListener = activity;
                    ArrayList shownArticles = activity.articles;
                    if (shownArticles != null && shownArticles.size() > 0) {
                        activity.readMoreLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any failure while building the list hides the read-more section rather than
                    // leaving it half filled.
                    activity.readMoreLayout.setVisibility(View.GONE);
                    AppUtils.logException(e);
                }
                // Reached on every path out of the try, including the labelled break and the
                // catch, so the page is shown and the loading dialog is dismissed in each case.
                activity.mainView.setVisibility(View.VISIBLE);
                AppUtils.dismissSafely(activity.loadingDialog);
                break;
            default:
                AppUtils.showSnackbar(activity.rootLayout, activity.adContainer, activity.getString(R.string.please_wait_toast), -1);
                activity.speakArticle();
                break;
        }
    }
}
