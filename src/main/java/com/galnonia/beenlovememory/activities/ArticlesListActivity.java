/*
 * Shows a list of articles fetched from a Firestore collection, filtered by tag chips, with pages
 * added as the list grows. onCreate finds the views, builds one chip per entry in
 * MainActivity.articleTags and calls loadArticles, which either queries Firestore or shows the
 * offline layout. onInitialFetchResult replaces MainActivity.cachedItems with a fresh page and
 * rebuilds the adapter through setupAdapter, while onLoadMoreResult appends articles not already
 * cached. Both handlers store the page's last document in MainActivity.lastDocument, and the
 * static cachedItems, lastDocument and articleTags on MainActivity are state shared with other
 * screens.
 */
package com.galnonia.beenlovememory.activities;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.Article;

import f.n_2;

import ga.i_2;
import ga.m_2;
import ga.w_2;
import ga.x_2;
import ga.y_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import q7.u_2;

import app.callbacks.ArticleNotificationCallback;
import app.callbacks.ArticlesListClickListener;
import app.callbacks.ArticlesListRunnable;

import app.adapter.ArticleAdapter;

import x5.h_2;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import utils.Constants;

import com.google.android.material.chip.ChipDrawable;

public class ArticlesListActivity extends n_2 {

    /**
     * Rebuilt by setupAdapter on every fresh page; the previous instance has its ads released
     * first.
     */
    public ArticleAdapter articlesAdapter = null;
    public static final int zeroValue = 0;
    /**
     * An empty value means no tag filter and selects the "type"/"Love" query in
     * fetchArticlesOnline; any other value is matched against each document's tags array.
     */
    public String selectedTag = "";
    public RecyclerView recyclerView = null;
    public LinearLayout mainLayout = null;
    public Dialog loadingDialog = null;
    public FirebaseAnalytics analytics;
    public AppPreferences preferences = null;
    public LinearLayout noInternetLayout = null;
    public MaterialButton tryAgainButton = null;
    public FirebaseFirestore firestore;
    public ProgressBar progressBar = null;
    public ChipGroup chipGroup = null;
    /**
     * Same object as this, set in onCreate, and used as the context for the network check and chip
     * styling.
     */
    public ArticlesListActivity activity = null;
    public boolean showFullScreenToast = false;
    /**
     * Set true when onLoadMoreResult gets an empty page, and reset to false when
     * onInitialFetchResult gets a non-empty one.
     */
    public boolean reachedMaxLimit = false;
    public FrameLayout adContainer;
    public h_2 adManager;
    /**
     * Simple class name sent as the screen label with every analytics event logged here.
     */
    public final String activityName = this.getClass().getSimpleName();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles_list);

        // Each setup stage has its own try, so a failure is logged and later stages still run with
        // whatever fields were already assigned.
        try {
            activity = ArticlesListActivity.this;
            mainLayout = findViewById(R.id.articleListLayoutId);
            loadingDialog = AppUtils.createProgressDialog(this);
            analytics = FirebaseAnalytics.getInstance(this);

            try {
                adContainer = findViewById(R.id.adView_articles_list);
                // The h_2 and the posted runnable exist only when c_2.n is true; otherwise
                // adManager stays null and the lifecycle methods skip it.
                if (c_2.n) {
                    adManager = new h_2(ArticlesListActivity.this);
                    // View.post queues the runnable on the UI thread, so it runs after onCreate
                    // has returned rather than inline.
                    adContainer.post(new ArticlesListRunnable(this,0));
                }
            } catch (Exception e) { AppUtils.logException(e); }

            firestore = FirebaseFirestore.b();

            preferences = AppPreferences.getInstance(getApplicationContext());
            // Defaults to false when the key has never been stored.
            showFullScreenToast = preferences.getBooleanPref("KEY_FULL_SCREEN_ARTICLE_TOAST", false);

            // onLoadMoreResult calls contains and add on this static list without a null check, so
            // it is given an empty list here when no other screen has set it.
            if(MainActivity.cachedItems == null){
                MainActivity.cachedItems = new ArrayList<>();
            }

        } catch (Exception ex) { AppUtils.logException(ex); }

        try {
            //Toolbar initialize
            Toolbar toolbar = findViewById(R.id.articleListToolbar);
            toolbar.setTitle(getResources().getString(R.string.activity_articles_header));
            E(toolbar);
            toolbar.setNavigationOnClickListener(new ArticlesListClickListener(this,0));

            progressBar = findViewById(R.id.articlesListProgressBar);
            recyclerView = findViewById(R.id.articleListRecyclerView);
            recyclerView.setHasFixedSize(true);
            // Orientation 1 is vertical, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));

            recyclerView.addOnScrollListener(new androidx.recyclerview.widget.m_2(1, this));

            chipGroup = findViewById(R.id.articleListChipGroup);
            // A null tag array adds no chips; each tag is trimmed before it becomes a chip's text.
            if (MainActivity.articleTags != null) {
                for (String tag: MainActivity.articleTags) {
                    addTagChip(tag.trim());
                }//for
            }//if
            chipGroup.setOnCheckedStateChangeListener(new m1.c_2(22, this));

            try {
                //No internet layout
                noInternetLayout = findViewById(R.id.articleListNoInternetLayout);
                tryAgainButton = findViewById(R.id.noInternetTryagainButton);
                tryAgainButton.setOnClickListener(new ArticlesListClickListener(this,1));
            } catch (Exception exception) {
                AppUtils.dismissSafely(loadingDialog); AppUtils.logException(exception);
            }

            // Runs last, so the progress bar, recycler view and no-internet layout that its paths
            // touch have already been looked up.
            loadArticles();

            c_2.T(this, false);

        } catch (Exception ex) {
            AppUtils.dismissSafely(loadingDialog); AppUtils.showSnackbar(mainLayout, recyclerView, getString(R.string.error_msg), -1); AppUtils.logException(ex);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Finishes directly only when c_2.n is false; otherwise it calls c_2.U and c_2.T with
            // true instead of finishing here. Any exception falls back to finish so back still
            // closes the screen.
            if(!c_2.n) {
                finish();
            }else{
                c_2.U();
                c_2.T(this, true);
            }
        } catch (Exception ex) { finish(); AppUtils.logException(ex); }
    }

    /**
     * Chooses between a Firestore query and the offline layout by current network state; only the
     * offline and exception paths dismiss the loading dialog here, and the online path leaves that
     * to the result handlers.
     */
    public final void loadArticles() {
        try {
            if(AppUtils.isNetworkAvailable(activity)){
                fetchArticlesOnline();
            }else{
                AppUtils.dismissSafely(loadingDialog);
                showNoInternet();
            }
        }catch (Exception e){
            AppUtils.dismissSafely(loadingDialog); AppUtils.logException(e);
        }
    }

    /**
     * Builds a checkable chip styled from Widget_AppTheme_Chip_Filter, at least 200 px wide with
     * centred 14 sp text, and adds it to chipGroup, which must already be found.
     */
    public final void addTagChip(String tag) {
        try {
            Chip chip = new Chip(this);
            ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(activity, null, 0, R.style.Widget_AppTheme_Chip_Filter);
            chip.setChipDrawable(chipDrawable);
            chip.setText(tag);
            chip.setCheckable(true);
            chip.setMinimumWidth(200);
            chip.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            chipGroup.addView(chip);
            // The chip whose text matches the first entry of MainActivity.articleTags starts checked.
            // Both sides are trimmed so surrounding spaces don't stop the match.
            if(tag.equals(MainActivity.articleTags[0].trim())) {
                chip.setChecked(true);
            }
        } catch (Exception ex) { AppUtils.logException(ex); }
    }

    /**
     * Reveals the no-internet layout and animates its image to a translationY of -60 px over 1000
     * ms after a 600 ms delay, then logs NO_INTERNET.
     */
    public final void showNoInternet() {
        try {
            noInternetLayout.setVisibility(View.VISIBLE);

            AppCompatImageView imageView = findViewById(R.id.noInternetImage);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "translationY", -60f);
            objectAnimator.setDuration(1000);
            objectAnimator.setStartDelay(600);
            objectAnimator.start();

            AppUtils.logActivityEvent(analytics,  activityName, "ARTICLE", "NO_INTERNET");

        } catch (Exception ex) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(ex);
        }
    }

    /**
     * Reuses the no-internet layout for the case where there is nothing to show: it swaps in the
     * no-results image and the max-limit message and hides the try-again button, so no retry is
     * offered.
     */
    public final void showMaxLimitReached() {
        try {
            noInternetLayout.setVisibility(View.VISIBLE);

            MaterialTextView textView = findViewById(R.id.noInternetTextview);
            AppCompatImageView imageView = findViewById(R.id.noInternetImage);
            imageView.setImageResource(R.drawable.search_no_results);
            textView.setText(R.string.online_max_limit_exceeded_images_msg);

            if(tryAgainButton != null){
                tryAgainButton.setVisibility(View.GONE);
            }

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "translationY", -60f);
            objectAnimator.setDuration(1000);
            objectAnimator.setStartDelay(600);
            objectAnimator.start();

        } catch (Exception ex) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(ex);
        }
    }

    public final void fetchArticlesOnline() {
        try {
            u_2 task = null;

            w_2 collection = firestore.a(Constants.articlesFolder);

            // An empty selectedTag builds the query from the "type" field and the value "Love";
            // otherwise a filter on the "tags" field with ARRAY_CONTAINS_ANY over a one-element
            // list matches documents whose tags include that exact string.
            if (selectedTag != null && selectedTag.isEmpty()) {
                task = collection.k("Love", "type").d().c(Constants.maxItems).b();
                // The callback index differs per branch, 2 for the type query and 3 for the tag
                // query, and both chains pass Constants.maxItems.
                task.s(new ArticleNotificationCallback(this,2));
            } else {
                i_2 queryPath = i_2.a("tags");
                m_2 taskDataQuery = new m_2(queryPath, ia.m_2.ARRAY_CONTAINS_ANY, Arrays.asList(selectedTag));
                task = collection.j(taskDataQuery).d().c(Constants.maxItems).b();
                task.s(new ArticleNotificationCallback(this,3));
            }

        }catch (Exception ex) {
            AppUtils.dismissSafely(loadingDialog); progressBar.setVisibility(View.GONE); AppUtils.logException(ex);
        }
        // Sits after the try, so FETCH_ONLINE is logged even when building the query throws.
        AppUtils.logActivityEvent(analytics, activityName, "ARTICLE", "FETCH_ONLINE");
    }

    /**
     * Handles a first-page result. When q() is true and the page is non-empty it rebuilds the
     * cache and the adapter; when the page is empty, or q() is false and l() holds the exception,
     * it falls back to the already cached articles or, with none cached, to the max-limit view.
     */
    public final void onInitialFetchResult(q7.i_2 task) {
        try {
            if (task.q()) {
                if(!((y_2) task.m()).z.b.y.isEmpty()){
                    int resultSize = ((y_2) task.m()).size();
                    // The cache is rebuilt from this page alone, so articles from earlier pages or
                    // another tag are dropped.
                    MainActivity.cachedItems = new ArrayList<>();
                    reachedMaxLimit = false;

                    //Get last document
                    y_2 querySnapshot = (y_2) task.m();
                    List<x_2> jobDocuments = querySnapshot.k();
                    // The last document of the page is kept in MainActivity.lastDocument. The size() -
                    // 1 index is in range because emptiness was checked above.
                    MainActivity.lastDocument = jobDocuments.get(querySnapshot.size() - 1);

                    // Articles are added in query order; setupAdapter shuffles them afterwards.
                    for (x_2 jobDocument : (y_2) task.m()) {
                        jobDocument.b.y.f();
                        Objects.toString(jobDocument.b());

                        Article article = (Article) jobDocument.e();
                        MainActivity.cachedItems.add(article);
                    }


                    setupAdapter();
                    AppUtils.logActivityEvent(analytics, activityName, "ARTICLE", "FETCH_ONLINE_SUCCESS");
                }else {
                    // An empty page with articles already cached keeps them: they are shuffled and
                    // the existing adapter's d() is called, or a new adapter is built when none
                    // exists.
                    if (MainActivity.cachedItems != null && MainActivity.cachedItems.size() > 0) {
                        Collections.shuffle(MainActivity.cachedItems);
                        if(articlesAdapter != null) {
                            articlesAdapter.d();
                        } else {
                            setupAdapter();
                        }
                        new Handler().postDelayed(new ArticlesListRunnable(this,2), 100);
                        AppUtils.logActivityEvent(analytics, activityName, "ARTICLE", "FETCH_FAILED");
                    }else{
                        // Nothing fetched and nothing cached, so the no-results layout takes the
                        // list's place.
                        showMaxLimitReached();
                    }
                    AppUtils.dismissSafely(loadingDialog);
                }
            } else {
                // Same fallback as an empty page, except that the 100 ms runnable (index 3) is
                // posted only when an adapter already existed.
                Exception exception = task.l();
                Objects.toString(exception);
                if (MainActivity.cachedItems != null && MainActivity.cachedItems.size() > 0) {
                    Collections.shuffle(MainActivity.cachedItems);
                    if(articlesAdapter != null) {
                        articlesAdapter.d();
                        new Handler().postDelayed(new ArticlesListRunnable(this,3), 100);
                    } else {
                        setupAdapter();
                    }
                    AppUtils.logActivityEvent(analytics, activityName, "ARTICLE", "FETCH_FAILED");
                }else{
                    showMaxLimitReached();
                }
                AppUtils.dismissSafely(loadingDialog);
            }
        } catch (Exception exception) {
            AppUtils.logException(exception); AppUtils.dismissSafely(loadingDialog); exception.getMessage();
        }

        // Runs after the try/catch, so the progress bar is hidden on every path, including
        // exceptions.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Appends a page. Each article not yet in cachedItems and not earlier in this page is
     * collected, using contains and so Article's equals. For example, with A and B cached and a
     * page of A, C, C, only C is added. An empty page sets reachedMaxLimit instead.
     */
    public final void onLoadMoreResult(q7.i_2 task) {
        try {
            if (task.q()) {
                if(!((y_2) task.m()).z.b.y.isEmpty()) {
                    int resultSize = ((y_2) task.m()).size();

                    //Get last document
                    y_2 querySnapshot = (y_2) task.m();
                    List<x_2> jobDocuments = querySnapshot.k();
                    // lastDocument moves to the end of this page even when every article in it was
                    // a duplicate.
                    MainActivity.lastDocument = jobDocuments.get(querySnapshot.size() - 1);

                    //Refresh list
                    List<Article> loadMoreitems = new ArrayList<>();
                    for (x_2 jobDocument : (y_2) task.m()) {
                        jobDocument.b.y.f();
                        Objects.toString(jobDocument.b());

                        Article article = (Article) jobDocument.e();
                        if(!MainActivity.cachedItems.contains(article) && !loadMoreitems.contains(article)) {
                            loadMoreitems.add(article);
                        }else {
                            int id = article.id;
                        }
                    }
                    //Shuffle new loadMoreitems
                    if(loadMoreitems.size() > 0) { Collections.shuffle(loadMoreitems); }
                    //Add to current list
                    for (Article newitem : loadMoreitems) {
                        MainActivity.cachedItems.add(newitem);
                    }

                    // Without an adapter the new articles still reach cachedItems but are not
                    // shown until setupAdapter runs.
                    if(articlesAdapter != null){
                        articlesAdapter.addItemsAndLoadAds(loadMoreitems);
                        articlesAdapter.d();
                    }

                    AppUtils.logActivityEvent(analytics, activityName, "ARTICLE", "FETCH_LOAD_MORE_SUCCESS");
                }else{
                    reachedMaxLimit = true;
                    AppUtils.logActivityEvent(analytics, activityName, "ARTICLE", "REACHED_MAX");
                }
            } else {
                // The cache and reachedMaxLimit stay as they were; only the dialog is dismissed
                // and the failure logged.
                Exception exception = task.l();
                Objects.toString(exception);
                AppUtils.dismissSafely(loadingDialog);
                AppUtils.logActivityEvent(analytics, activityName, "ARTICLE", "FETCH_LOAD_MORE_FAILED");
            }
        } catch (Exception exception) {
            AppUtils.logException(exception); AppUtils.dismissSafely(loadingDialog); exception.getMessage();
        }

        progressBar.setVisibility(View.GONE);
    }

    /**
     * Shuffles the cache, releases the old adapter's ads, binds a new ArticleAdapter over
     * MainActivity.cachedItems, sets its listener and posts runnable index 1 after AppUtils.limit
     * milliseconds.
     */
    public final void setupAdapter() {
        try {
            if (MainActivity.cachedItems != null && MainActivity.cachedItems.size() > 0) {
                Collections.shuffle(MainActivity.cachedItems);
            }
            if (articlesAdapter != null) {
                // The old adapter's ads are released before it is replaced, since nothing here can
                // reach it afterwards.
                articlesAdapter.releaseAds();
            }

            articlesAdapter = new ArticleAdapter(this, MainActivity.cachedItems);
            recyclerView.setAdapter(articlesAdapter);

            articlesAdapter.listener = new velvotor.client.ClientDispatcher(21, this);

            new Handler().postDelayed(new ArticlesListRunnable(this,1), AppUtils.limit);

        }catch (Exception ex) { AppUtils.dismissSafely(loadingDialog); AppUtils.logException(ex); }
    }

    /**
     * Both are null-checked because the ad setup or the first fetch may never have run.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            adManager.a();
        }
        if (articlesAdapter != null) { articlesAdapter.releaseAds(); }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // d() on the h_2 runs after super.onResume, while onPause calls c() before super.onPause.
        if (adManager != null) {
            adManager.d();
        }
        // Asks the list to redraw when the screen returns to the foreground.
        if(recyclerView != null) {
            recyclerView.invalidate();
        }
        AppPreferences.decodeStoredKey();
    }

    @Override
    public final void onPause() {
        if (adManager != null) {
            adManager.c();
        }
        super.onPause();
    }


}
