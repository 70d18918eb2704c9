/*
 * Shows a vertical list of text quotes for the category named in the launching intent, with
 * optional ads and copy and save actions on items. onCreate reads the category name and id extras
 * and replaces the static MainActivity.cachedList with an empty list. It then submits one of three
 * query kinds (favourites, random details, or details by category id) through the ListenerTask's
 * target, passing a TextQuotesCallback whose integer selects the case. setupQuotesList either
 * shows an animated empty state or gives every cached QuoteModel a random background id and binds
 * the list to a NativeAdAdapter. Because the list is static and set to null in onDestroy,
 * copyQuote and assignRandomBackgrounds only act on data between loading and destruction.
 */
package com.galnonia.beenlovememory.activities;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.QuoteModel;

import velvotor.client.ListenerTask;

import base.BaseActivity;
import base.NavigationClickListener;

import bookmark.FavouritesQuery;

import animation.AnimatorFactory;
import animation.ViewAnimator;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Executors;

import media.SaveImageTask;

import app.callbacks.TextQuotesCallback;
import app.callbacks.TextQuotesRunnable;

import app.adapter.NativeAdAdapter;

import db.query.DetailsQuery;
import db.query.RandomDetailsQuery;

import ads.AdHelper;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;

import app.listeners.ActionCallback;

public class TextQuotesListActivity extends BaseActivity {

    public TextQuotesListActivity activity = null;
    public LinearLayout layout = null;
    public Toolbar toolbar = null;
    public RecyclerView recyclerView = null;
    public NativeAdAdapter adapter = null;
    public AppPreferences preferences = null;
    /**
     * Read once in onCreate from KEY_FULL_SCREEN_MODE_TOAST, defaulting to false when the
     * preference was never stored.
     */
    public boolean fullScreenToastEnabled;
    /**
     * Queries are submitted through this object's target cast to ActionCallback; onDestroy calls
     * runHelperTask on it and then drops the reference.
     */
    public ListenerTask controller = null;

    public AdHelper adHelper;
    public FirebaseAnalytics analytics;
    public final String tag = getClass().getSimpleName();
    public Dialog loadingDialog;
    public FrameLayout adContainer;
    /**
     * onCreate overwrites both values with the MAIN_CATEGORY_NAME and MAIN_CATEGORY_ID extras. The
     * exact name string chooses the query and the empty-state text; the id is used only by the
     * plain DetailsQuery case.
     */
    public String categoryName = "", categoryId = "";
    public LinearLayout mainView = null;

    /**
     * Passed to NativeAdAdapter as its view type when the list is bound.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_quotes_list);

        // If this block fails, the loading dialog is dismissed but the toolbar and query block
        // below still run.
        try {
            activity = this;
            layout = findViewById(R.id.textQuotesListLayoutId);
            loadingDialog = AppUtils.createProgressDialog(this);

            analytics = FirebaseAnalytics.getInstance(this);
            try {
                adContainer = findViewById(R.id.adView_textQuotesList);
                // Ad setup happens only when c_2.n is true. Posting to the container makes
                // TextQuotesRunnable mode 1 run on the UI thread after the container is attached.
                if (c_2.n) {
                    adHelper = new AdHelper(this);
                    Runnable adsLoadTask = new TextQuotesRunnable(this, 1);
                    adContainer.post(adsLoadTask);
                }
            } catch (Exception e) {
                // Ad errors are caught here so they do not skip reading the intent extras and
                // preferences that follow.
                AppUtils.logException(e);
            }

            Intent intent = getIntent();
            categoryName = intent.getStringExtra("MAIN_CATEGORY_NAME");
            categoryId = intent.getStringExtra("MAIN_CATEGORY_ID");

            preferences = AppPreferences.getInstance(getApplicationContext());
            fullScreenToastEnabled = preferences.getBooleanPref("KEY_FULL_SCREEN_MODE_TOAST", false);

            controller = new ListenerTask(this);
            // A fresh list replaces any list left by another screen before the submitted query
            // fills it.
            MainActivity.cachedList = new ArrayList<>();
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }

        try {
            toolbar = findViewById(R.id.textQuotesListToolbar);
            setupToolbar(toolbar);
            mainView = findViewById(R.id.textQuotesListMainView);
            recyclerView = findViewById(R.id.textQuotesListRecyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            // The title defaults to the raw category name; only the three names tested below map
            // to string resources, and the comparisons are exact and case-sensitive.
            String toolbarTitle = categoryName;
            if (categoryName.equals("Favourites")) {
                toolbarTitle = getResources().getString(R.string.bookmarked);
                ((ActionCallback) controller.target).submit(new FavouritesQuery(controller, new TextQuotesCallback(this, 0)));
            } else if (categoryName.equals("Short Quotes")) {
                toolbarTitle = getResources().getString(R.string.menu_short);
                ((ActionCallback) controller.target).submit(new RandomDetailsQuery("2, 3, 5, 8, 14", 200, new TextQuotesCallback(this, 1), 0));
            } else if (categoryName.equals("Random")) {
                // Uses the same RandomDetailsQuery arguments as Short Quotes; only the title and
                // callback mode (2 instead of 1) differ.
                toolbarTitle = getResources().getString(R.string.menu_random);
                ((ActionCallback) controller.target).submit(new RandomDetailsQuery("2, 3, 5, 8, 14", 200, new TextQuotesCallback(this, 2), 0));
            } else {
                ((ActionCallback) controller.target).submit(new DetailsQuery(categoryId, new TextQuotesCallback(this, 3), 0));
            }

            // Navigation clicks go to NavigationClickListener mode 13 with this activity.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(13, this));
            toolbar.setTitle(toolbarTitle);

            // onBackPressed calls the same method with true.
            c_2.T(this, false);
        } catch (Exception e) {
            // On failure the main view is made visible and an error snackbar is shown along with
            // the log.
            mainView.setVisibility(View.VISIBLE);
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
            AppUtils.showSnackbar(layout, recyclerView, getString(R.string.error_msg), -1);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // When c_2.n is true, back press calls c_2.U and c_2.T(this, true) instead of
            // finishing; finish runs directly only otherwise or when those calls throw.
            if (c_2.n) {
                c_2.U();
                c_2.T(this, true);
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (adHelper != null) {
            adHelper.destroy();
        }
        if (controller != null) {
            controller.runHelperTask();
            controller = null;
        }
        // Clearing the shared static list here makes later copyQuote or assignRandomBackgrounds
        // calls see null.
        if (MainActivity.cachedList != null) {
            MainActivity.cachedList = null;
        }
        if (preferences != null) {
            // Persists the counter that saveLayoutAsImage increments, so the count carries across
            // screens.
            preferences.putIntPref("KEY_DOWNLOAD_COUNT", c_2.G);
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adHelper != null) {
            adHelper.resume();
        }
        AppPreferences.decodeStoredKey();
    }

    /**
     * Static helper taking the activity explicitly; a null layout does nothing and leaves the
     * counter unchanged.
     */
    public static void saveLayoutAsImage(TextQuotesListActivity activity, RelativeLayout layout) {
        if (layout != null) {
            try {
                // The counter is raised before the task is handed off, so the increment stays even
                // if execute throws.
                ++c_2.G;
                // Each call creates a new single-thread executor that runs SaveImageTask mode 9
                // off the UI thread.
                Executors.newSingleThreadExecutor().execute(new SaveImageTask(activity, 9, layout));
            } catch (Exception e) {
                AppUtils.showSnackbar(activity.layout, activity.recyclerView, activity.getString(R.string.error_msg), -1);
                AppUtils.logException(e);
            }
        }
    }

    /**
     * position indexes MainActivity.cachedList; an out-of-range index throws and is caught and
     * logged, leaving the clipboard unchanged.
     */
    public final void copyQuote(int position) {
        try {
            if (MainActivity.cachedList != null) {
                if (MainActivity.cachedList.get(position) != null) {
                    // The description is parsed as HTML and flattened to plain text, so tags do
                    // not reach the clipboard.
                    String quote = Html.fromHtml(((QuoteModel) MainActivity.cachedList.get(position)).getDescription()).toString();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", quote);
                    clipboard.setPrimaryClip(clip);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
    }

    /**
     * Gives each non-null item in the shared list a random background id; null entries are skipped
     * and a null list shows an error snackbar.
     */
    public final void assignRandomBackgrounds() {
        try {
            if (MainActivity.cachedList != null) {
                for (int i = 0; i < MainActivity.cachedList.size(); i++) {
                    if (MainActivity.cachedList.get(i) != null) {
                        QuoteModel data = (QuoteModel) MainActivity.cachedList.get(i);
                        boolean databaseLoaded = BackgroundHelper.databaseLoaded;

                        // Stays 1 if creating or using Random throws.
                        int id = 1;
                        try {
                            Random random = new Random();
                            // With BackgroundHelper.databaseLoaded true, nextInt(16) yields 0 to
                            // 15, so ids fall in 1 to 16. Otherwise nextInt(32) yields 0 to 31,
                            // plus 2 gives 2 to 33, for example 31 becomes 33.
                            id = (databaseLoaded || BackgroundHelper.databaseLoaded)
                                    ? 1 + random.nextInt(16)
                                    : random.nextInt(32) + 2;
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }

                        data.setBackgroundId(id);
                    }
                }
            } else {
                AppUtils.showSnackbar(layout, recyclerView, getString(R.string.error_msg), -1);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
    }

    public final void setupQuotesList() {
        try {
            if (MainActivity.cachedList == null || MainActivity.cachedList.size() == 0) {
                LinearLayout noRecordLayout = findViewById(R.id.textQuotesListEmptyLayout);
                TextView emptyMessageView = findViewById(R.id.textQuotesListEmptyText);
                AppCompatImageView emptyMessageImage = findViewById(R.id.textQuotesListEmptyImage);
                // For Favourites the layout's own empty text is kept; every other category gets
                // empty_data_msg.
                if (!categoryName.equals("Favourites")) {
                    emptyMessageView.setText(getResources().getString(R.string.empty_data_msg));
                }
                noRecordLayout.setVisibility(View.VISIBLE);
                // After a 1000 ms delay the empty-state image slides up 50 pixels over 750 ms with
                // a decelerating curve.
                ViewAnimator animator = AnimatorFactory.animate(emptyMessageImage);
                animator.translationY(-50);
                animator.setDuration(750);
                animator.setStartDelay(1000);
                animator.setInterpolator(new DecelerateInterpolator(1.2F));
                animator.start();
            } else {
                // Backgrounds are assigned before the adapter is created so the first binding
                // already sees them.
                assignRandomBackgrounds();
                adapter = new NativeAdAdapter(this, MainActivity.cachedList, DEFAULT_VIEW_TYPE);
                recyclerView.setAdapter(adapter);
                // Item clicks go to ListenerTask mode 23, attached after the adapter is set on the
                // RecyclerView.
                adapter.clickListener = new ListenerTask(23, this);
            }

            Handler handler = new Handler();
            // Both branches schedule TextQuotesRunnable mode 0 after AppUtils.limit milliseconds
            // on this thread's looper.
            handler.postDelayed(new TextQuotesRunnable(this, 0), AppUtils.limit);
        } catch (Exception e) {
            AppUtils.showSnackbar(layout, recyclerView, getString(R.string.error_msg), -1);
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
    }
}
