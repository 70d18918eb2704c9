package com.galnonia.beenlovememory.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.galnonia.beenlovememory.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import app.callbacks.BiometricFrameLogger;
import app.callbacks.DataLoadCallback;
import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;
import app.memory.util.ByteArrayCallback;
import app.memory.util.DatabaseDownloadTask;
import app.tasks.TaskRunnable;

/**
 * Start-up screen between the onboarding and the love counter. It counts the launch, starts the
 * ads when consent allows them, asks for the fingerprint when the app lock is on, and makes sure
 * the quotes database lb.db is there: when it is not, it downloads db/db.zip from Storage (or,
 * when that fails, from the image server) and restores it. The result comes back through
 * DataLoadCallback(1), which calls navigateToMain; MainActivity is then started with
 * KEY_SPLASH_SCREEN_LOADED.
 */
public class SplashScreenActivity extends AppCompatActivity implements ByteArrayCallback {

    public static final String DB_NAME = "db";
    // The result DataLoadCallback reads: 111 for Firebase Storage, another positive value for the
    // image server, 0 for a failed copy.
    public static final long SOURCE_STORAGE = 111L;
    public static final long SOURCE_SPACES = 222L;
    public static final int REQUEST_FINGERPRINT = 1;
    /**
     * The wait in milliseconds between the navigation decision and opening the love counter.
     */
    public static final long SPLASH_DELAY = 800L;
    /**
     * 5 MiB, which is 5,242,880 bytes. downloadFromServer returns null as soon as more than this
     * has been read.
     */
    public static final int MAX_DB_SIZE = 5 * 1024 * 1024;

    /**
     * Used as the screen name in every analytics event of this class.
     */
    public final String tag = getClass().getSimpleName();
    public SplashScreenActivity self;
    public AppPreferences preferences;
    public FirebaseAnalytics analytics;
    public Dialog loadingDialog;
    public boolean splashLoaded = false;
    /**
     * Set and read only on the main looper. It makes sure the love counter opens once, even when
     * navigateToMain is called more than once.
     */
    public boolean navigated = false;
    /**
     * A single thread runs the download task and then the restore, in the order they were
     * submitted. After onDestroy shuts it down, execute throws RejectedExecutionException.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        setContentView(buildContentView());

        try {
            preferences = AppPreferences.getInstance(getApplicationContext());
            analytics = FirebaseAnalytics.getInstance(this);
            // Shown until TaskRunnable(20) opens the love counter.
            loadingDialog = AppUtils.createProgressDialog(this);

            // Counted only on a fresh start, so a rotation does not add a launch.
            if (savedInstanceState == null) {
                int launchCount = preferences.getIntPref("KEY_APP_LAUNCH_COUNT", 0);
                preferences.putIntPref("KEY_APP_LAUNCH_COUNT", launchCount + 1);
            }
            // A failed version lookup is only logged, and start-up goes on.
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                if (info.versionName != null) {
                    preferences.putStringPref("VERSION_NAME", info.versionName);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            com.bumptech.glide.c_2.x = preferences.getBooleanPref("KEY_CAN_REQUEST_ADS", false);
            if (com.bumptech.glide.c_2.x) {
                com.bumptech.glide.c_2.z(getApplicationContext());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        // On the lock path loadData is not called here. It runs from onActivityResult once the
        // prompt succeeds.
        if (isAppLockOn()) {
            try {
                BiometricFrameLogger lock = new BiometricFrameLogger(this);
                // Without usable biometrics (no hardware, nothing enrolled) the lock is skipped.
                // A recreated splash waits for the prompt already open.
                if (lock.checkBiometricStatus() == null) {
                    if (savedInstanceState == null) {
                        lock.startAuth();
                    }
                    return;
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
        loadData();
    }

    private FrameLayout buildContentView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(getResources().getColor(R.color.color_pink));
        // 120 dp converted to pixels. For example, a density of 3.0 gives a 360 px logo.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.ic_launcher);
        root.addView(logo, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return root;
    }

    /**
     * Reads the default shared preferences, not AppPreferences. Any error counts as the lock being
     * off.
     */
    public final boolean isAppLockOn() {
        try {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            return settings.getBoolean(getString(R.string.key_use_fingerprint), false);
        } catch (Exception e) {
            AppUtils.logException(e);
            return false;
        }
    }

    /** Goes on when the database is in place, otherwise downloads and restores it first. */
    public final void loadData() {
        try {
            // Both the flag and the file must be present. If the file is deleted while the flag
            // stays set, the database is downloaded again.
            boolean dbReady = preferences.getBooleanPref("KEY_IS_DB_READY", false)
                    && BackgroundHelper.databaseExists(getApplicationContext());
            if (dbReady) {
                navigateToMain("DB_READY", true);
                return;
            }
            // Without a network the love counter opens with loaded false rather than waiting.
            if (!AppUtils.isNetworkAvailable(this)) {
                navigateToMain("NO_NETWORK", false);
                return;
            }
            AppUtils.logActivityEvent(analytics, tag, "DB", "DOWNLOAD_START");
            // This activity is passed as the ByteArrayCallback that gets the downloaded bytes.
            executor.execute(new DatabaseDownloadTask(DB_NAME, this, 1));
        } catch (Exception e) {
            AppUtils.logException(e);
            // Any error still leads to navigation, so the splash never stays open for good.
            navigateToMain("DB_LOAD", false);
        }
    }

    /** The zip from Storage, or null when it could not be downloaded. */
    @Override
    public void onBytesLoaded(byte[] file) {
        // Runs on the executor because the restore and the fallback download do disk and network
        // I/O.
        Runnable restore = () -> {
            long result = 0L;
            try {
                File dir = new File(getApplicationInfo().dataDir, BackgroundHelper.DB_DIRECTORY);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                if (file != null && BackgroundHelper.restoreDatabase(getApplicationContext(), file)) {
                    result = SOURCE_STORAGE;
                } else {
                    // The image server is tried both when the Storage bytes are null and when
                    // restoring them fails.
                    byte[] spacesFile = downloadFromServer(AppUtils.buildBaseUrl("db/" + DB_NAME + ".zip"));
                    if (spacesFile != null && BackgroundHelper.restoreDatabase(getApplicationContext(), spacesFile)) {
                        result = SOURCE_SPACES;
                    }
                }
            } catch (Throwable e) {
                // restoreDatabase throws an Error for unreadable bytes.
                AppUtils.logException(new Exception(e));
                result = 0L;
            }
            // Reached on every outcome, including 0, so navigation always follows.
            new DataLoadCallback(1, SplashScreenActivity.this).a(result);
        };
        try {
            executor.execute(restore);
        } catch (RejectedExecutionException e) {
            // The screen was destroyed meanwhile; the next start downloads the database again.
        }
    }

    /**
     * Never throws. It returns null for a non-200 response, a body over MAX_DB_SIZE, or any
     * exception. The timeouts are 15 s to connect and 30 s per read.
     */
    public static byte[] downloadFromServer(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int total = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                total += n;
                // Checked before writing, so out never holds more than MAX_DB_SIZE bytes.
                if (total > MAX_DB_SIZE) {
                    in.close();
                    return null;
                }
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            AppUtils.logException(e);
            return null;
        } finally {
            // Runs on every path, including the early null returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Opens the love counter. loaded tells MainActivity whether the start-up work is done; when
     * it is not (no network, failed copy), MainActivity prefetches again itself.
     */
    public final void navigateToMain(String status, boolean loaded) {
        splashLoaded = loaded;
        AppUtils.logActivityEvent(analytics, tag, "SPLASH", status + (loaded ? "_OK" : "_FAILED"));
        // Posted to the main looper because the caller may be the executor thread. This keeps the
        // navigated check and update on one thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Also skipped while the activity is finishing, for example after a failed lock prompt
            // has closed the app.
            if (navigated || isFinishing()) {
                return;
            }
            navigated = true;
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(20, SplashScreenActivity.this), SPLASH_DELAY);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same request code 1 that BiometricActivity is started with.
        if (requestCode == REQUEST_FINGERPRINT) {
            if (resultCode == RESULT_OK) {
                AppUtils.logActivityEvent(analytics, tag, "FINGERPRINT", "SUCCESS");
                loadData();
            } else {
                // The app stays locked: a cancelled or failed prompt closes it.
                AppUtils.logActivityEvent(analytics, tag, "FINGERPRINT", "FAILED");
                finishAffinity();
            }
        }
    }

    @Override
    protected void onDestroy() {
        AppUtils.dismissSafely(loadingDialog);
        // shutdown refuses new work, and onBytesLoaded catches that refusal.
        executor.shutdown();
        super.onDestroy();
    }
}
