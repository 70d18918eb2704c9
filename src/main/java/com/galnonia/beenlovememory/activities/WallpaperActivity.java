/*
 * Lets the user choose a wallpaper from a three-column grid driven by MultiModeAdapter, or from
 * external photo sources through buttons that BackgroundHelper flags can hide. Each button starts
 * OnlinePhotosListActivity with a TYPE extra under request code 889. A returned image URL is
 * forwarded to this activity's caller as a RESULT_OK intent, and then this activity finishes.
 * Button clicks also log a CHOOSE_BG analytics event with the chosen source.
 */
package com.galnonia.beenlovememory.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;

import base.BaseActivity;
import base.NavigationClickListener;

import app.callbacks.MultiCallbackHandler;
import app.callbacks.WallpaperPulseAnimator;

import app.tasks.TaskRunnable;

import app.adapter.MultiModeAdapter;

import ads.AdHelper;

import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;

/**
 * Serves as the click listener for both source buttons, so onClick tells them apart by view id.
 */
public class WallpaperActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout layout = null;
    public MaterialButton unsplashButton;
    public MaterialButton pixabayButton;
    public RelativeLayout externalLayout = null;
    public RecyclerView recyclerView = null;
    public WallpaperActivity activity = null;
    public AdHelper adHelper;
    public FirebaseAnalytics analytics;
    public final String tag = getClass().getSimpleName();
    public Dialog loadingDialog;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        try {
            activity = this;
            loadingDialog = AppUtils.createProgressDialog(this);
            analytics = FirebaseAnalytics.getInstance(this);
            try {
                adContainer = findViewById(R.id.adView_wallpaper_list);
                if (c_2.n) {
                    adHelper = new AdHelper(this);
                    // TaskRunnable mode 21 runs after the ad container is attached, only when
                    // c_2.n is true.
                    Runnable adsLoadTask = new TaskRunnable(21, this);
                    adContainer.post(adsLoadTask);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            Toolbar toolbar = findViewById(R.id.wallpaperListToolbar);
            setupToolbar(toolbar);
            toolbar.setTitle(getResources().getString(R.string.activity_wallpaper_header));
            // Navigation clicks go to NavigationClickListener mode 15.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(15, this));
            layout = findViewById(R.id.wallpaperLayoutId);
            unsplashButton = findViewById(R.id.wallpaper_unsplash_button);
            pixabayButton = findViewById(R.id.wallpaper_pixabay_button);
            externalLayout = findViewById(R.id.wallpaperExternalLayout);
            unsplashButton.setOnClickListener(this);
            pixabayButton.setOnClickListener(this);

            setupRecyclerView();

            // Each button is hidden when its source flag is false; the container is made visible
            // when at least one flag is true and otherwise keeps its layout visibility.
            if (!BackgroundHelper.unsplashEnabled) {
                unsplashButton.setVisibility(View.GONE);
            }
            if (!BackgroundHelper.pixabayEnabled) {
                pixabayButton.setVisibility(View.GONE);
            }
            if (BackgroundHelper.unsplashEnabled || BackgroundHelper.pixabayEnabled) {
                externalLayout.setVisibility(View.VISIBLE);
            }

            c_2.T(this, false);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onBackPressed() {
        try {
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
    public void onClick(View view) {
        // Vibration and c_2.U happen for every click before the source is chosen.
        AppUtils.vibrateShort(activity);
        c_2.U();
        String value = "";
        if (view.getId() == R.id.wallpaper_unsplash_button) {
            value = "unsplash";
            openPhotoList(value);
        } else if (view.getId() == R.id.wallpaper_pixabay_button) {
            value = "pixabay";
            openPhotoList(value);
        }
        // The event is logged for every click; value stays empty if the id matches neither button.
        AppUtils.logActivityEvent(analytics, tag, "CHOOSE_BG", value);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK result with a non-null data intent is handled; every other result just
        // dismisses the dialog below.
        if (data != null && resultCode == RESULT_OK) {
            // Matches the request code used by openPhotoList.
            if (requestCode == 889) {
                try {
                    String imageUrl = data.getStringExtra("ONLINE_IMAGE_URL");
                    // A missing URL leaves this activity open.
                    if (imageUrl != null) {
                        c_2.U();
                        Intent intent = new Intent();
                        // The fixed position 98 is sent together with the URL so the caller
                        // receives both extras.
                        intent.putExtra("WALLPAPER_POSITION", 98);
                        intent.putExtra("ONLINE_IMAGE_URL", imageUrl);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                    AppUtils.dismissSafely(loadingDialog);
                }
            }
        }

        // The loading dialog is dismissed on every result path, including ignored results.
        AppUtils.dismissSafely(loadingDialog);
    }

    public final void openPhotoList(String type) {
        // Network is checked at click time; when offline, a snackbar is shown and no activity
        // starts.
        if (AppUtils.isNetworkAvailable(this)) {
            Intent intent = new Intent(this, OnlinePhotosListActivity.class);
            intent.putExtra("TYPE", type);
            startActivityForResult(intent, 889);
        } else {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.showSnackbar(layout, recyclerView, getString(R.string.no_network_msg), -1);
        }
    }

    public final void setupRecyclerView() {
        try {
            recyclerView = findViewById(R.id.recycler_wallpaper_list_view);
            // Items are laid out in 3 columns.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

            MultiModeAdapter adapter = new MultiModeAdapter(this);
            recyclerView.setAdapter(adapter);
            // The adapter's items are assigned after it is attached to the RecyclerView.
            adapter.items = new MultiCallbackHandler(this);
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }

        Handler handler = new Handler();
        // WallpaperPulseAnimator is scheduled after AppUtils.limit milliseconds even when the
        // setup above threw.
        handler.postDelayed(new WallpaperPulseAnimator(this), AppUtils.limit);
    }
}
