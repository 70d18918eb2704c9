package com.galnonia.beenlovememory.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.c_2;
import com.galnonia.beenlovememory.R;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AdHelper;
import app.callbacks.QuotePreviewAdCallback;
import app.callbacks.QuotePreviewClickListener;
import app.callbacks.QuotePreviewTask;
import app.callbacks.ScanCompletedListener;
import app.callbacks.WallpaperSetTask;
import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;
import app.memory.util.ConfigLoader;
import rating.RatingFlowClient;
import velvotor.client.ListenerTask;

/**
 * Shows the image another screen captured into MainActivity.leftBitmap (the love counter, a text
 * quote, a picture quote; extra FROM says which) and lets the user save it to the gallery, share it
 * or set it as the home or lock screen wallpaper.
 */
public class QuotePreviewActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int REQUEST_STORAGE = 333;
    public static final long WALLPAPER_DELAY = 500L;

    /** In-app update state; 0 when no update flow is waiting. */
    public static int inAppUpdateNeedsCompletion = 0;

    public final String tag = getClass().getSimpleName();
    public QuotePreviewActivity self;
    public AppPreferences preferences;
    public FirebaseAnalytics analytics;
    public RelativeLayout rootLayout;
    public ImageView previewImage;
    public Dialog previewDialog;
    public Dialog storageDialog;
    public MaterialButton viewButton;
    public TextView savedText;
    public File savedFile;
    public boolean showRatingPrompt;
    public LinearLayout bottomButtonsLayout;
    public FrameLayout adContainer;
    public AdHelper adHelper;
    public String from = "";
    public boolean shareAfterSave = false;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        preferences = AppPreferences.getInstance(getApplicationContext());
        analytics = FirebaseAnalytics.getInstance(this);
        showRatingPrompt = MainActivity.showRatingPrompt;
        if (showRatingPrompt && BackgroundHelper.inAppReviewEnabled) {
            AppUtils.sessionHelper = new RatingFlowClient(this);
            AppUtils.sessionHelper.requestFlow().addCompleteListener(new ConfigLoader());
        }
        String extra = getIntent().getStringExtra("FROM");
        from = extra == null ? "" : extra;

        setContentView(buildContentView());

        if (MainActivity.leftBitmap != null) {
            previewImage.setImageBitmap(MainActivity.leftBitmap);
        } else {
            AppUtils.showSnackbar(rootLayout, bottomButtonsLayout, getString(R.string.error_msg), -1);
        }
        AppUtils.logActivityEvent(analytics, tag, "PREVIEW_SCREEN", "OPEN_" + from);

        if (c_2.n) {
            try {
                adHelper = new AdHelper(this);
                adContainer.post(() -> c_2.R(this, adContainer, adHelper, new QuotePreviewAdCallback(0, this)));
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private View buildContentView() {
        rootLayout = new RelativeLayout(this);
        rootLayout.setBackgroundColor(Color.BLACK);

        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(View.generateViewId());
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new QuotePreviewClickListener(this, 0));
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rootLayout.addView(toolbar, toolbarParams);

        adContainer = new FrameLayout(this);
        adContainer.setId(View.generateViewId());
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(adContainer, adParams);

        bottomButtonsLayout = new LinearLayout(this);
        bottomButtonsLayout.setId(View.generateViewId());
        bottomButtonsLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomButtonsLayout.setGravity(Gravity.CENTER);
        bottomButtonsLayout.setPadding(dp(8), dp(8), dp(8), dp(8));
        bottomButtonsLayout.addView(makeButton("Save", "save"), buttonParams());
        bottomButtonsLayout.addView(makeButton("Share", "share"), buttonParams());
        bottomButtonsLayout.addView(makeButton("Wallpaper", "wallpaper"), buttonParams());
        RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.addRule(RelativeLayout.ABOVE, adContainer.getId());
        rootLayout.addView(bottomButtonsLayout, buttonsParams);

        LinearLayout savedLayout = new LinearLayout(this);
        savedLayout.setId(View.generateViewId());
        savedLayout.setOrientation(LinearLayout.HORIZONTAL);
        savedLayout.setGravity(Gravity.CENTER);
        savedText = new TextView(this);
        savedText.setTextColor(Color.WHITE);
        savedText.setText(getString(R.string.saved_in_gallery_toast));
        savedText.setVisibility(View.GONE);
        savedLayout.addView(savedText);
        viewButton = makeButton("View", "view");
        viewButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewParams.leftMargin = dp(12);
        savedLayout.addView(viewButton, viewParams);
        RelativeLayout.LayoutParams savedParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        savedParams.addRule(RelativeLayout.ABOVE, bottomButtonsLayout.getId());
        rootLayout.addView(savedLayout, savedParams);

        previewImage = new ImageView(this);
        previewImage.setId(View.generateViewId());
        previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        previewImage.setAdjustViewBounds(true);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.addRule(RelativeLayout.BELOW, toolbar.getId());
        imageParams.addRule(RelativeLayout.ABOVE, savedLayout.getId());
        imageParams.setMargins(dp(16), dp(16), dp(16), dp(16));
        rootLayout.addView(previewImage, imageParams);
        return rootLayout;
    }

    private MaterialButton makeButton(String text, String action) {
        MaterialButton button = new MaterialButton(this);
        button.setText(text);
        button.setTag(action);
        button.setOnClickListener(this);
        return button;
    }

    private LinearLayout.LayoutParams buttonParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.setMargins(dp(4), 0, dp(4), 0);
        return params;
    }

    @Override
    public void onClick(View v) {
        Object action = v.getTag();
        if ("save".equals(action)) {
            AppUtils.vibrateTick(self);
            shareAfterSave = false;
            startSave();
            AppUtils.logActivityEvent(analytics, tag, "PREVIEW_SCREEN", "SAVE_TAP");
        } else if ("share".equals(action)) {
            AppUtils.vibrateTick(self);
            if (savedFile != null && savedFile.exists()) {
                shareSavedFile();
            } else {
                shareAfterSave = true;
                startSave();
            }
            AppUtils.logActivityEvent(analytics, tag, "PREVIEW_SCREEN", "SHARE_TAP");
        } else if ("wallpaper".equals(action)) {
            AppUtils.vibrateTick(self);
            PopupMenu menu = new PopupMenu(this, v);
            menu.getMenuInflater().inflate(R.menu.download_menu_options, menu.getMenu());
            final ListenerTask menuHandler = new ListenerTask(22, this);
            menu.setOnMenuItemClickListener(item -> menuHandler.onMenuItemClick(item));
            menu.show();
        } else if ("view".equals(action)) {
            AppUtils.vibrateTick(self);
            if (savedFile != null) {
                MediaScannerConnection.scanFile(self, new String[]{savedFile.getAbsolutePath()}, null,
                        new ScanCompletedListener(this));
            }
        }
    }

    /** Below Android 10, writing to the shared Pictures folder needs the storage permission. */
    public final boolean needsStoragePermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }

    public final void startSave() {
        if (MainActivity.leftBitmap == null) {
            AppUtils.showSnackbar(rootLayout, previewImage, getString(R.string.error_msg), -1);
            return;
        }
        if (needsStoragePermission()) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        saveToGallery();
    }

    /** Writes the bitmap as a JPEG to Pictures/&lt;app name&gt;/ and then runs QuotePreviewTask. */
    public final void saveToGallery() {
        final Bitmap bitmap = MainActivity.leftBitmap;
        previewDialog = AppUtils.showProgressDialog(this, previewDialog, true, getString(R.string.please_wait_toast));
        executor.execute(() -> {
            File file = null;
            try {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        getString(R.string.app_name).replaceAll("[^A-Za-z0-9 _-]", "").trim());
                if (!dir.exists() && !dir.mkdirs()) {
                    dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                }
                String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
                file = new File(dir, name);
                FileOutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    out.flush();
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                AppUtils.logException(e);
                file = null;
            }
            final File saved = file;
            runOnUiThread(() -> onSaved(saved));
        });
    }

    private void onSaved(File file) {
        if (isFinishing()) {
            return;
        }
        if (file == null) {
            AppUtils.dismissSafely(previewDialog);
            AppUtils.showSnackbar(rootLayout, previewImage, getString(R.string.error_msg), -1);
            AppUtils.logActivityEvent(analytics, tag, "PREVIEW_SCREEN", "SAVE_FAILED");
            return;
        }
        savedFile = file;
        // The screens that open the preview count the save; it is stored here.
        preferences.putIntPref("KEY_DOWNLOAD_COUNT", c_2.G);
        AppUtils.logActivityEvent(analytics, tag, "PREVIEW_SCREEN", "SAVE_SUCCESS_" + from);
        if (shareAfterSave) {
            shareAfterSave = false;
            AppUtils.dismissSafely(previewDialog);
            shareSavedFile();
        } else {
            new QuotePreviewTask(this, 0).run();
        }
    }

    /** Shares the saved image through the media store's content URI. */
    public final void shareSavedFile() {
        MediaScannerConnection.scanFile(self, new String[]{savedFile.getAbsolutePath()}, new String[]{"image/jpeg"},
                (path, uri) -> runOnUiThread(() -> {
                    try {
                        Uri shareUri = uri != null ? uri : Uri.fromFile(new File(path));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
                                + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
                    } catch (Exception e) {
                        AppUtils.logException(e);
                        AppUtils.showSnackbar(rootLayout, previewImage, getString(R.string.error_msg), -1);
                    }
                }));
    }

    /**
     * Sets the image as wallpaper on the "home" or "lock" screen (any other mode: both) after a
     * short delay, showing the progress dialog meanwhile. A text quote uses its own capture
     * (rightBitmap) when there is one; other images are scaled to the screen.
     */
    public static void showWithDelay(QuotePreviewActivity activity, String mode) {
        try {
            activity.previewDialog = AppUtils.showProgressDialog(activity, activity.previewDialog, true,
                    activity.getString(R.string.please_wait_toast));
            int action = "TEXT_QUOTE".equals(activity.from) ? 0 : 1;
            new Handler(Looper.getMainLooper()).postDelayed(new WallpaperSetTask(activity, mode, action), WALLPAPER_DELAY);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public final void showStorageDialog() {
        try {
            storageDialog = new Dialog(this);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(dp(20), dp(20), dp(20), dp(12));
            layout.setBackgroundColor(Color.WHITE);
            TextView title = new TextView(this);
            title.setText(getString(R.string.permission_open_settings_info_title, getString(R.string.app_name)));
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            layout.addView(title);
            TextView message = new TextView(this);
            message.setText(getString(R.string.permission_open_settings_info_msg));
            message.setTextColor(Color.DKGRAY);
            message.setPadding(0, dp(12), 0, dp(12));
            layout.addView(message);
            LinearLayout buttons = new LinearLayout(this);
            buttons.setGravity(Gravity.END);
            MaterialButton cancel = new MaterialButton(this);
            cancel.setText(getString(R.string.not_now_txt));
            cancel.setOnClickListener(new QuotePreviewClickListener(this, 2));
            MaterialButton allow = new MaterialButton(this);
            allow.setText(getString(R.string.open_settings));
            allow.setOnClickListener(new QuotePreviewClickListener(this, 1));
            buttons.addView(cancel);
            buttons.addView(allow);
            layout.addView(buttons);
            storageDialog.setContentView(layout);
            storageDialog.setCancelable(true);
            storageDialog.show();
            AppUtils.logActivityEvent(analytics, tag, "PREVIEW_SCREEN", "STORAGE_DIALOG_SHOW");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveToGallery();
            } else {
                shareAfterSave = false;
                showStorageDialog();
            }
        }
    }

    @Override
    public void onBackPressed() {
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
    protected void onDestroy() {
        AppUtils.dismissSafely(previewDialog);
        AppUtils.dismissSafely(storageDialog);
        executor.shutdown();
        super.onDestroy();
    }
}
