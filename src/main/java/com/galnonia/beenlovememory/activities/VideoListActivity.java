/*
 * Lists videos described by a JSON array, taken from MainActivity.cachedLeftName when it is
 * non-empty, or otherwise downloaded from data/videos_info.json on a background thread when a
 * network is available. parseVideos turns each array element into a VideoModel appended to videos
 * and records the count in preferences; setupAdapter binds the list to a VideoAdapter and
 * schedules VideoListReloadTask steps. With neither cache nor network, only the loading dialog is
 * dismissed and no adapter is set.
 */
package com.galnonia.beenlovememory.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.i_2;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.VideoModel;

import base.BaseActivity;
import base.NavigationClickListener;

import velvotor.client.ListenerTask;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.MultiCallbackHandler;
import app.callbacks.VideoListReloadTask;

import app.adapter.VideoAdapter;

import ads.AdHelper;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.memory.util.DatabaseDownloadTask;
import app.memory.util.StorageHolder;

public class VideoListActivity extends BaseActivity {

    public RecyclerView recyclerView = null;
    public VideoAdapter adapter = null;
    /**
     * Holds VideoModel items; it is created in onCreate, so parseVideos must run after that point.
     */
    public ArrayList videos = null;
    public AppPreferences preferences = null;
    /**
     * Captured once in onCreate; it decides whether to download and whether setupAdapter schedules
     * the 1500 ms task.
     */
    public boolean hasNetwork = false;
    public AdHelper adHelper;
    public FirebaseAnalytics analytics;
    public final String tag = getClass().getSimpleName();
    public Dialog loadingDialog;
    public FrameLayout adContainer;

    public static final int DEFAULT_VIEW_TYPE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        try {
            loadingDialog = AppUtils.createProgressDialog(this);
            analytics = FirebaseAnalytics.getInstance(this);
            try {
                adContainer = findViewById(R.id.adView_video_list);
                if (c_2.n) {
                    adHelper = new AdHelper(this);
                    // VideoListReloadTask mode 2 runs on the UI thread after the ad container is
                    // attached, only when c_2.n is true.
                    Runnable adsLoadTask = new VideoListReloadTask(this, 2);
                    adContainer.post(adsLoadTask);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            videos = new ArrayList();
            preferences = AppPreferences.getInstance(this);
            hasNetwork = AppUtils.isNetworkAvailable(this);
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }

        try {
            Toolbar toolbar = findViewById(R.id.videolist_toolbar);
            toolbar.setTitle(getResources().getString(R.string.activity_videos_header));
            setupToolbar(toolbar);
            // Navigation clicks go to NavigationClickListener mode 14.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(14, this));
            recyclerView = findViewById(R.id.recycler_video_list_view);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // This is the layout manager that stays in effect; orientation 1 equals
            // LinearLayoutManager.VERTICAL.
            LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            llm.setOrientation(1);
            recyclerView.setLayoutManager(llm);

            // A non-empty cached JSON string is parsed and bound right away without any download.
            if (MainActivity.cachedLeftName != null && !MainActivity.cachedLeftName.isEmpty()) {
                parseVideos(MainActivity.cachedLeftName);
                setupAdapter();
            } else if (hasNetwork) {
                // MultiCallbackHandler receives the download result; DatabaseDownloadTask mode 0
                // runs on a new single-thread executor.
                MultiCallbackHandler callback = new MultiCallbackHandler(this);
                i_2 storage = StorageHolder.storage;
                Executors.newSingleThreadExecutor().execute(new DatabaseDownloadTask("data/videos_info.json", callback, 0));
            } else {
                AppUtils.dismissSafely(loadingDialog);
            }
        } catch (Exception e) {
            // Errors in this block only dismiss the dialog and are not logged.
            AppUtils.dismissSafely(loadingDialog);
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

    public final void parseVideos(String response) {
        try {
            // The response must be a JSON array of objects. Each object needs all seven string
            // keys, or a JSONException stops parsing with the earlier videos already added.
            JSONArray data = new JSONArray(response);
            int size = data.length();

            for (int i = 0; i < size; ++i) {
                JSONObject obj = data.getJSONObject(i);
                String videoName = obj.getString("NAME");
                String title = obj.getString("TITLE");
                String thumbnail = obj.getString("THUMBNAIL");
                String uploadDateTime = obj.getString("UPLOADED_ON");
                String durationTime = obj.getString("DURATION");
                String videoUrl = obj.getString("URL");
                String subscribeUrl = obj.getString("SUB_URL");

                VideoModel video = new VideoModel();
                video.setVideoName(videoName);
                video.setTitle(title);
                video.setUrl(videoUrl);
                video.setThumbnail(thumbnail);
                video.setSubscribeUrl(subscribeUrl);
                video.setUploadDateTime(uploadDateTime);
                video.setDurationTime(durationTime);

                videos.add(video);
            }

            // The count is stored only when at least one video exists; for example, an array of 3
            // valid objects saves KEY_VIDEO_COUNT as 3.
            if (videos != null && videos.size() > 0) {
                preferences.putIntPref("KEY_VIDEO_COUNT", videos.size());
            }
        } catch (JSONException e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
    }

    public final void setupAdapter() {
        try {
            int itemSize = videos.size();
            adapter = new VideoAdapter(this, videos);
            recyclerView.setAdapter(adapter);
            // Item clicks go to ListenerTask mode 24.
            adapter.clickListener = new ListenerTask(24, this);

            // VideoListReloadTask mode 0 always runs after 250 ms.
            new Handler().postDelayed(new VideoListReloadTask(this, 0), 250L);

            if (hasNetwork) {
                // Mode 1 runs after 1500 ms, only if a network was present in onCreate.
                new Handler().postDelayed(new VideoListReloadTask(this, 1), 1500L);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
    }
}
