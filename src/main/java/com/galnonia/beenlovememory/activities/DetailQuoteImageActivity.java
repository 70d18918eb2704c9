/*
 * Shows a swipeable pager of quote images from the shared MainActivity.imageItems list, opening at
 * the index passed in the launching intent. Buttons let the user favourite, download, share, step
 * between images, reload the current image and open an options menu. onCreate reads the intent and
 * preferences, routes every button to the single onClick dispatcher, builds the pager and sets the
 * favourite icon for the first image. storyPosition is the index that downloadQuoteImage,
 * reloadImage and toggleFavourite all read. A shared progress dialog is shown before each load and
 * dismissed on failure, and ad lifecycle calls are forwarded only when an AdHelper was created.
 */
package com.galnonia.beenlovememory.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.b_2;
import com.bumptech.glide.c_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.util.Executors;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.Picture;


import base.BaseActivity;

import java.util.ArrayList;

import app.callbacks.DetailQuoteImageLoadListener;
import app.callbacks.ImageDownloadTarget;
import app.callbacks.OptionsMenuClickListener;
import app.callbacks.QuoteImagePageCallback;
import app.callbacks.QuoteImageRunnable;
import app.callbacks.QuotePagerAdapter;

import ads.AdHelper;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;

import images.ImageOptions;

public class DetailQuoteImageActivity extends BaseActivity implements View.OnClickListener {

    // UI refs
    public RelativeLayout rootLayout;
    public LinearLayout previousLayout, favouriteLayout, downloadLayout, shareLayout, nextLayout;
    public AppCompatImageView backButton, popupMenuButton, refreshButton, favouriteButton;

    // State
    public int storyPosition;
    /**
     * Loaded from the KEY_SWIPE_QUOTE_TOAST preference in onCreate, defaulting to false.
     */
    public boolean swipeToastShown = false;
    public boolean isLoaded = false;

    /**
     * Set to this same instance at the start of onCreate and used as the context for image
     * requests, so it is null before onCreate runs.
     */
    public DetailQuoteImageActivity activity = null;

    /**
     * Created in onCreate; the load methods call show() on it directly, so they must not run
     * before onCreate.
     */
    public Dialog progressDialog = null;
    public AppPreferences prefs = null;

    // Plumbing
    public FirebaseAnalytics analytics;
    public final String logTag = getClass().getSimpleName();

    // Ads
    public AdHelper adHelper;
    public FrameLayout adContainer;

    public LinearLayout bottomButtonsLayout = null;
    public ViewPager quoteViewPager = null;


    /**
     * serveUrl and fromNotification are filled from intent extras in onCreate and stay empty and
     * false when those extras are absent.
     */
    public String pendingText = "";
    public String serveUrl = "";
    public boolean fromNotification = false;

    //region Methods

    public final void downloadQuoteImage() {
        try {
            // Returns before the dialog is shown, so an empty or missing list leaves no dialog
            // open.
            if (MainActivity.imageItems == null || MainActivity.imageItems.size() == 0) return;

            progressDialog.show();
            // Increments the static counter G on c_2 once for each download or share that gets
            // past the empty-list check.
            c_2.G++;

            // Both the download button and the share button end up here, so the same image URL is
            // built for either action.
            String imageUrl = AppUtils.buildBaseUrl(MainActivity.imageItems.get(storyPosition).getP());

            m_2 builder = b_2.e(activity)
                    .f()
                    .V(imageUrl);

            // The loaded image is delivered to ImageDownloadTarget with mode 0, on the main-thread
            // executor.
            builder.O(new ImageDownloadTarget(this, 0), null, builder, Executors.mainThreadExecutor());

        } catch (Exception e) {
            // Any failure dismisses the dialog that was shown above, so it does not stay on
            // screen.
            AppUtils.logException(e);
            AppUtils.dismissSafely(progressDialog);
        }
    }

    public final void reloadImage() {
        try {

            // Pages are looked up by the tag "View" plus their index, so page 3 is found as
            // "View3".
            View view = quoteViewPager.findViewWithTag("View" + quoteViewPager.getCurrentItem());
            AppCompatImageView quoteImage = view.findViewById(R.id.detail_quote_main_background_id);

            // Checked after the view lookup but before the dialog is shown.
            if (MainActivity.imageItems == null || MainActivity.imageItems.get(storyPosition) == null) return;

            progressDialog.show();

            // A different server is chosen only while BackgroundHelper.randomServerEnabled is set;
            // otherwise an empty base is passed to resolveUrl.
            String baseUrl = BackgroundHelper.randomServerEnabled ? AppUtils.pickOtherServer(BackgroundHelper.spacesBaseUrl) : "";
            // Combines the current item's path with the base chosen above.
            String fullUrl = AppUtils.resolveUrl(MainActivity.imageItems.get(storyPosition).getP(), baseUrl);


            // Loads into the background image of the visible page with a 15000 value, error and
            // loading placeholder drawables and a DetailQuoteImageLoadListener bound to this
            // activity.
            b_2.b(this).c(this)
                    .u(fullUrl)
                    .B(15000)
                    .i(R.drawable.image_error_placeholder_pic_quotes)
                    .r(R.drawable.image_placeholder)
                    .Y(0.05f)
                    .f(ImageOptions.defaultOptions)
                    .P(new DetailQuoteImageLoadListener(this))
                    .N(quoteImage);
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(progressDialog);
        }
    }

    public final void toggleFavourite() {
        try {
            if (MainActivity.imageItems == null || MainActivity.imageItems.size() == 0) return;

            Picture pt = MainActivity.imageItems.get(storyPosition);
            String msg = "0";

            // A missing button or tag leaves 0, which matches neither drawable id, so the image
            // counts as not favourite and is added.
            int tag = 0;
            if (favouriteButton != null && favouriteButton.getTag() != null) {
                tag = (int) favouriteButton.getTag();
            }

            // The button's tag holds the drawable id last set on it and serves as the favourite
            // state, so the stored list is not re-read here.
            if (tag == R.drawable.favorite1) {
                try {
                    // Removal edits the stored list and saves it back. If the list is null nothing
                    // is saved, and a failure is only logged, so REMOVED_FAV is still logged and
                    // the removed state is shown.
                    ArrayList favourites = prefs.getFavouriteImages();
                    if (favourites != null) {
                        favourites.remove(pt);
                        prefs.saveFavourites(favourites);
                    }
                } catch (Exception ex) {
                    AppUtils.logException(ex);
                }
                AppUtils.logActivityEvent(analytics, logTag, "DETAIL_IMAGE_QUOTE", "REMOVED_FAV");
            } else {
                prefs.addFavourite(pt);
                AppUtils.logActivityEvent(analytics, logTag, "DETAIL_IMAGE_QUOTE", "ADDED_FAV");
                // "1" marks an add and "0" a removal; the flag picks the snackbar text and the
                // icon below.
                msg = "1";
            }

            String snackMsg = msg.equals("1")
                    ? getString(R.string.add_to_fav_toast)
                    : getString(R.string.remove_to_fav_toast);

            AppUtils.showSnackbar(rootLayout, bottomButtonsLayout, snackMsg, Snackbar.LENGTH_SHORT);

            if (msg.equals("1")) {
                favouriteButton.setImageResource(R.drawable.favorite1);
                favouriteButton.setTag(R.drawable.favorite1);
                // The rating prompt is considered only after an add, never after a removal.
                AppUtils.showRatingIfNeeded(this, prefs, progressDialog, analytics);
            } else {
                favouriteButton.setImageResource(R.drawable.favorite0);
                favouriteButton.setTag(R.drawable.favorite0);
            }
        } catch (Exception e) {
            // Any failure shows a generic error snackbar and dismisses the dialog.
            AppUtils.showSnackbar(rootLayout, bottomButtonsLayout, getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            AppUtils.logException(e);
            AppUtils.dismissSafely(progressDialog);
        }
    }

    /**
     * Opens the pager at storyPosition and reports page changes to QuoteImagePageCallback with
     * mode 0.
     */
    public final void setupViewPager() {
        try {
            quoteViewPager = findViewById(R.id.quote_detail_viewpager);
            QuotePagerAdapter adapter = new QuotePagerAdapter(this);

            quoteViewPager.setAdapter(adapter);
            quoteViewPager.setCurrentItem(storyPosition);
            quoteViewPager.addOnPageChangeListener(new QuoteImagePageCallback(0, this));
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
    //endregion

    //region Lifecycle
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set outside the try blocks, so the view lookups in the second block can
        // run even if the first block failed.
        setContentView(R.layout.activity_detail_quote_image);

        try {
            activity = this;
            progressDialog = AppUtils.createProgressDialog(this);

            AppUtils.isNetworkAvailable(this);

            // Firebase init
            analytics = FirebaseAnalytics.getInstance(this);

            // Initialize AdView
            try {
                adContainer = findViewById(R.id.adView_image_quote_detail);
                // Ads are set up only when the static flag c_2.n is set; otherwise adHelper stays
                // null and the lifecycle methods skip it.
                if (c_2.n) {
                    adHelper = new AdHelper(this);
                    // Posting the runnable lets it run after the ad container has been attached.
                    adContainer.post(new QuoteImageRunnable(this, 2));
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            // Intent Data
            Intent i = getIntent();
            // Falls back to index 0 when STORY_POS is missing.
            storyPosition = i.getIntExtra("STORY_POS", 0);
            // True only when the extra is present and set to true.
            fromNotification = i.hasExtra("IS_FROM_NOTIFICATION") && i.getBooleanExtra("IS_FROM_NOTIFICATION", false);
            serveUrl = i.hasExtra("SERVE_URL") ? i.getStringExtra("SERVE_URL") : "";

            prefs = AppPreferences.getInstance(getApplicationContext());
            swipeToastShown = prefs.getBooleanPref("KEY_SWIPE_QUOTE_TOAST", false);

        } catch (Exception e) {
            AppUtils.logException(e); AppUtils.dismissSafely(progressDialog);
        }

        try {
            // Setup UI
            rootLayout = findViewById(R.id.detailsQuoteImageRelativeLayoutId);
            bottomButtonsLayout = findViewById(R.id.quote_detail_bottom_buttons_layout);

            // Buttons
            backButton = findViewById(R.id.quote_detail_backbutton);
            popupMenuButton = findViewById(R.id.right_quote_detail_popup_menu_id);
            refreshButton = findViewById(R.id.right_quote_detail_refresh);

            favouriteButton = findViewById(R.id.button_favouriteid);
            AppCompatImageView downloadButton = findViewById(R.id.button_downloadid);
            AppCompatImageView shareButton = findViewById(R.id.button_share_id);
            AppCompatImageView previousButton = findViewById(R.id.button_previous_id);
            AppCompatImageView nextButton = findViewById(R.id.button_next_id);

            // Layouts
            favouriteLayout = findViewById(R.id.quoteImage_favourite_layout);
            downloadLayout = findViewById(R.id.quoteImage_download_layout);
            shareLayout = findViewById(R.id.quoteImage_share_layout);
            previousLayout = findViewById(R.id.quoteImage_previous_layout);
            nextLayout = findViewById(R.id.quoteImage_next_layout);


            // All eight clickable views share onClick, which branches on the view id.
            favouriteLayout.setOnClickListener(this);
            downloadLayout.setOnClickListener(this);
            shareLayout.setOnClickListener(this);
            previousLayout.setOnClickListener(this);
            nextLayout.setOnClickListener(this);
            backButton.setOnClickListener(this);
            popupMenuButton.setOnClickListener(this);
            refreshButton.setOnClickListener(this);

            // Setup ViewPager with current image
            setupViewPager();

            // Initial favourite state
            if (MainActivity.imageItems != null && MainActivity.imageItems.size() > 0) {
                Picture picture = MainActivity.imageItems.get(storyPosition);
                int fav = prefs.isFavourite(picture) ? R.drawable.favorite1 : R.drawable.favorite0;

                favouriteButton.setImageResource(fav);
                favouriteButton.setTag(fav);

            }

            // Mode 0 of QuoteImageRunnable runs once after a delay of AppUtils.limit.
            new Handler().postDelayed(new QuoteImageRunnable(this, 0), AppUtils.limit);

            c_2.T(activity, false);

        } catch (Exception e) {
            AppUtils.showSnackbar(rootLayout, bottomButtonsLayout, getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            AppUtils.logException(e); AppUtils.dismissSafely(progressDialog);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // When c_2.n is false, back just finishes. Otherwise control passes to c_2.T with true
            // and then c_2.U, and the activity is not finished here. Any exception finishes it.
            if (!c_2.n) { finish(); return; }
            c_2.T(this, true);
            c_2.U();
        } catch (Exception e) {
            finish();
            AppUtils.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Every tap gets a short vibration and a bounce on the tapped view before the branch
            // runs.
            AppUtils.vibrateShort(this);
            AppUtils.bounceView(this, v);

            String event = "";
            int id = v.getId();
            if (id == R.id.quoteImage_favourite_layout) {
                // Favourite, download and share each call c_2.U() before their action.
                c_2.U();
                toggleFavourite();
                event = "PIC_FAVOURITE";
            } else if (id == R.id.quoteImage_download_layout) {
                c_2.U();
                downloadQuoteImage();
                event = "PIC_DOWNLOAD";
            } else if (id == R.id.quoteImage_share_layout) {
                c_2.U();
                downloadQuoteImage();
                event = "PIC_SHARE";
            } else if (id == R.id.quoteImage_previous_layout) {
                // Stepping back from the first item wraps to the last: with 5 items, 0 - 1 = -1
                // becomes 4.
                int position = quoteViewPager.getCurrentItem() - 1;
                if (MainActivity.imageItems != null && position < 0) position = MainActivity.imageItems.size() - 1;
                quoteViewPager.setCurrentItem(position);
                event = "LEFT_BUTTON";
            } else if (id == R.id.quoteImage_next_layout) {
                int position = quoteViewPager.getCurrentItem() + 1;
                // Stepping past the last item wraps to the first: with 5 items, 4 + 1 = 5 is above
                // 4 and becomes 0. With a null list, no wrap happens.
                if (MainActivity.imageItems != null && position > (MainActivity.imageItems.size() - 1)) position = 0;
                quoteViewPager.setCurrentItem(position);
                event = "RIGHT_BUTTON";
            } else if (id == R.id.quote_detail_backbutton) {
                // The on-screen back button takes the same path as the system back key.
                onBackPressed();
            } else if (id == R.id.right_quote_detail_refresh) {
                reloadImage();
                // Reload logs its own event, so event stays empty for it.
                AppUtils.logActivityEvent(analytics, logTag, "DETAIL_IMAGE_QUOTE", "RELOAD IMAGE");
            } else if (id == R.id.right_quote_detail_popup_menu_id) {
                showPopupMenu(v);
            }

            // Back, refresh and the menu leave event empty, so only the five bottom buttons are
            // logged here.
            if (!event.isEmpty())
                AppUtils.logActivityEvent(analytics, logTag, "DETAIL_IMAGE_QUOTE", event);
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.showSnackbar(rootLayout, bottomButtonsLayout, getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ad resources are released only if ads were set up in onCreate.
        if (adHelper != null) adHelper.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adHelper != null) adHelper.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adHelper != null) adHelper.resume();
        // On every resume, including the first, this also calls decodeStoredKey and schedules mode
        // 1 of QuoteImageRunnable after AppUtils.limit.
        AppPreferences.decodeStoredKey();
        new Handler().postDelayed(new QuoteImageRunnable(this, 1), AppUtils.limit);
    }

    //endregion

    //region Popup menu
    public void showPopupMenu(View anchor) {
        try {
            // Builds the menu from right_menu_options and sends item taps to
            // OptionsMenuClickListener with mode 0.
            PopupMenu popup = new PopupMenu(this, anchor);
            popup.inflate(R.menu.right_menu_options);
            popup.setOnMenuItemClickListener(new OptionsMenuClickListener(0, this));
            popup.show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    //endregion

}
