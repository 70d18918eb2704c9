/*
 * Lets the user pick a love-counter background. onCreate builds a progress dialog and an analytics
 * handle, and starts an ad container task only when c_2.n is true. It then sets up the toolbar,
 * shows the current background and fills the wallpaper grid. A stored user image path takes
 * precedence over a stored index into the background_images array. Grid clicks go through
 * ListenerTask code 19, and a LoveCounterBgTask with code 0 is posted after the AppUtils.limit
 * delay.
 */
package com.galnonia.beenlovememory.activities;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.callbacks.LoveCounterBgTask;
import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;

import velvotor.client.ListenerTask;

import com.bumptech.glide.b_2;
import com.bumptech.glide.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;

import f.n_2;

import x5.h_2;

import y3.p_2;

public class LoveCounterChooseBGActivity extends n_2 {

    /**
     * Assigned only when c_2.n is true in onCreate; otherwise both ad fields stay null.
     */
    public FrameLayout adContainer;
    public h_2 adManager;
    public LoveCounterChooseBGActivity activity = null;

    public Dialog loadingDialog;

    public FirebaseAnalytics firebaseAnalytics;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lovecounterchoosebg);

        try {
            activity = this;
            loadingDialog = AppUtils.createProgressDialog(activity);
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity);

            try {


                // post queues LoveCounterBgTask code 1 on the container's message queue, so it
                // runs after onCreate returns.
                if (c_2.n) {

                    adContainer = findViewById(R.id.adView_lovecounterbg_list);
                    adManager = new h_2(this);
                    adContainer.post(new LoveCounterBgTask(this, 1));


                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }


        //set toolbar
        try {
            Toolbar toolbar = findViewById(R.id.lc_wallpaper_toolbar);
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            E(toolbar);
            toolbar.setTitle(getResources().getString(R.string.activity_wallpaper_header));
            toolbar.setNavigationOnClickListener(new f.c_2(10, this));

            loadBackground();
            loadWallpaperList();
            c_2.T(activity, false);

        } catch (Exception e) {
            // Dismissed on failure so the progress dialog is not left on screen when toolbar setup
            // throws.
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }


    }


    public final void loadBackground() {
        try {
            AppPreferences dal = AppPreferences.getInstance(getApplicationContext());
            // With nothing stored, the defaults are local index 1 and an empty user path, so the
            // second entry of background_images is shown.
            int localPos = dal.getIntPref("KEY_LOVE_LOCAL_BG", 1);
            String userBgPath = dal.getStringPref("KEY_LOVE_USER_BG", "");

            TypedArray images = getResources().obtainTypedArray(R.array.background_images);

            AppCompatImageView img = findViewById(R.id.lc_wallpaperMainBgId);

            // A non-empty user path wins over the local index. The local branch gets -1 as
            // resource id when localPos falls outside the array.
            if (userBgPath.isEmpty()) {
                int resId = images.getResourceId(localPos, -1);
                b_2.b(LoveCounterChooseBGActivity.this).c(LoveCounterChooseBGActivity.this).t(resId).Y(0.5f).N(img);
            } else {
                b_2.b(LoveCounterChooseBGActivity.this).c(LoveCounterChooseBGActivity.this).u(userBgPath).Y(0.5f).i(R.drawable.lovebg1).f(p_2.a).N(img);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public final void loadWallpaperList() {

        try {
            RecyclerView recyclerView = findViewById(R.id.lc_recycler_wallpaper_list_view);
            // Three wallpaper tiles per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            CategoryAdapter categoryAdapter = new CategoryAdapter(LoveCounterChooseBGActivity.this);
            recyclerView.setAdapter(categoryAdapter);

            categoryAdapter.setClickListener(new ListenerTask(19, LoveCounterChooseBGActivity.this));

            // The no-argument Handler binds to the current (main) looper, so code 0 runs on the UI
            // thread after AppUtils.limit.
            new Handler().postDelayed(new LoveCounterBgTask(this, 0), AppUtils.limit);
        } catch (Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }


    @Override
    public final void onBackPressed() {
        try {
            // When c_2.n is false the screen just closes. Otherwise c_2.U and c_2.T(this, true)
            // run and finish is not called here.
            if (!c_2.n) {
                finish();
                return;
            }

            c_2.U();
            c_2.T(this, true);


        } catch (Exception e) {
            // A failure still closes the screen, so back is not left unhandled.
            finish();
            AppUtils.logException(e);
        }
    }
}
