/*
 * Runs one of several MainActivity tasks, chosen by the type given at construction. The tasks are
 * finishing a notification launch, dismissing the loading dialog with first-use snackbars,
 * prompting for notification permission, an app update or a promoted app, capturing the screen for
 * QuotePreviewActivity, and making hidden header, dots and ad views visible again. All state lives
 * on the MainActivity instance and its prefs, so each result depends on what the activity has set
 * before the run. Most branches touch views, so instances must run on the main thread. Type 6
 * posts a new instance of type 7, which falls to the default branch.
 */
package app.callbacks;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import velvotor.client.ClientDispatcher;
import app.memory.util.AppUtils;
import app.notifications.NotificationHelper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.QuotePreviewActivity;

import java.util.concurrent.Executors;

public final class MainActivityRunnable implements Runnable {
    /**
     * Chooses the branch in run(); 0 to 6 have their own case, and any other value, such as 7,
     * runs the default.
     */
    public final int type;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int type = this.type;
        MainActivity mainActivity = this.activity;
        switch (type) {
            case 0:

                // Case 0 does nothing but clear exitPressedOnce.
                mainActivity.exitPressedOnce = false;

                break;
            case 1:

                // When flag u is set, z is copied into H, truncated to an int.
                if (com.bumptech.glide.c_2.u) com.bumptech.glide.c_2.H = (int) com.bumptech.glide.c_2.z;

                // canHandleIntent is set before the pending intent, if any, is started.
                mainActivity.canHandleIntent = true;

                if (mainActivity.pendingIntent != null) {
                    mainActivity.startActivity(mainActivity.pendingIntent);
                }

                String notId = "";
                // A missing NOT_ID extra is recorded as "0", the same as an extra whose value is
                // 0.
                if (mainActivity.getIntent().hasExtra("NOT_ID")) {
                    notId = String.valueOf(mainActivity.getIntent().getIntExtra("NOT_ID", 0));
                } else {
                    notId = String.valueOf(0);
                }
                NotificationHelper.markReceivedId(notId, "KEY_NOTIFICATION_RECEIVED_IDS", mainActivity.getApplicationContext());

                mainActivity.prefs.putBooleanPref("IS_NOTIFICATION_OPENED", true);

                // Reference comparison against the literal, as in the shipped build
                if (mainActivity.launchSource != "ARTICLE") {
                    // For any source other than the ARTICLE literal the loading dialog is
                    // dismissed here; for an ARTICLE launch it stays open, and
                    // ArticleNotificationCallback's MainActivity branch dismisses it after its
                    // lookup.
                    AppUtils.dismissSafely(mainActivity.loadingDialog);

                    // pendingInfo is cleared after logging, so a later run of type 1 does not log
                    // the same tap twice.
                    if (!mainActivity.pendingInfo.isEmpty()) {
                        AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "NOTIFICATION_TAP", mainActivity.pendingInfo);
                        mainActivity.pendingInfo = "";
                    }
                }

                break;

            case 2:
                // The DeferredTask runs on a fresh single-thread executor, off the main thread,
                // and only when r and t are both false and moreAppsAlertEnabled is set; the
                // loading dialog is dismissed in either case.
                if (!com.bumptech.glide.c_2.r && !com.bumptech.glide.c_2.t && mainActivity.moreAppsAlertEnabled) {
                    Executors.newSingleThreadExecutor().execute(new DeferredTask(0, this));
                }

                AppUtils.dismissSafely(mainActivity.loadingDialog);
                break;
            case 3:

                // While a new notification is pending, the loading dialog is left open and the
                // wave snackbar is held back.
                if (!mainActivity.hasNewNotification) AppUtils.dismissSafely(mainActivity.loadingDialog);

                if (!mainActivity.profileTapToastShown)
                    AppUtils.showSnackbar(mainActivity.mainLayout, mainActivity.adContainer, mainActivity.getResources().getString(R.string.love_counter_profile_tap_toast), Snackbar.LENGTH_SHORT);


                // The wave snackbar needs the profile snackbar to have been seen already and is
                // skipped when wasResumed is set, which type 5 does before showing the update
                // dialog. None of these flags is set in this class.
                if (mainActivity.profileTapToastShown && !mainActivity.waveTapToastShown && !mainActivity.wasResumed && !mainActivity.hasNewNotification)
                    AppUtils.showSnackbar(mainActivity.mainLayout, mainActivity.adContainer, mainActivity.getResources().getString(R.string.love_counter_wave_tap_toast), Snackbar.LENGTH_SHORT);

                break;
            case 4:
                com.bumptech.glide.c_2.R(mainActivity, mainActivity.adContainer, mainActivity.adHelper, new ClientDispatcher(26, this));
                break;
            case 5:
                boolean hasNotificationPermission = (w0.g_2.a(mainActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
                // Show notification permission info dialog if permission is not granted
                if (!hasNotificationPermission) {

                    AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "DASHBOARD", "NOTIFICATION_PERM_FALSE");

                    // The explanation dialog appears only on launches 2 through 5 and never once
                    // its allow button has set notificationInfoAllowed; a count of 1 or 6 skips
                    // it, while 3 shows it.
                    if (!mainActivity.notificationInfoAllowed && MainActivity.appLaunchCount > 1 && MainActivity.appLaunchCount <= 5) {
                        try {
                            mainActivity.infoDialog = new Dialog(mainActivity, R.style.ThemeOverlay_App_Dialog);
                            mainActivity.infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // Not cancelable, so it closes only through its three buttons, which
                            // are MainDialogClickListener types 0, 1 and 2.
                            mainActivity.infoDialog.setCancelable(false);
                            mainActivity.infoDialog.setContentView(R.layout.dialog_notification_access);

                            WindowManager.LayoutParams lp = mainActivity.infoDialog.getWindow().getAttributes();
                            lp.windowAnimations = R.style.popup_window_animation;
                            mainActivity.infoDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);

                            MaterialButton dNotAccessAllow = (MaterialButton) mainActivity.infoDialog.findViewById(R.id.dialog_notification_access_allow_btn);
                            MaterialButton dNotAccessNoNow = (MaterialButton) mainActivity.infoDialog.findViewById(R.id.dialog_notification_access_notnow_btn);
                            AppCompatImageView dExit = (AppCompatImageView) mainActivity.infoDialog.findViewById(R.id.dialog_notification_access_close);

                            dNotAccessAllow.setOnClickListener(new MainDialogClickListener(mainActivity, 0));
                            dNotAccessNoNow.setOnClickListener(new MainDialogClickListener(mainActivity, 1));
                            dExit.setOnClickListener(new MainDialogClickListener(mainActivity, 2));

                            mainActivity.infoDialog.show();

                            AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "DASHBOARD", "NOT_DIALOG_SHOW");
                        } catch (Exception e) {
                            // A failure while building the dialog is logged, and the update check
                            // below still runs.
                            AppUtils.logException(e);
                        }
                    }
                }

                try {
                    // "1.0" marks no pending update, and MainDialogClickListener writes it back on
                    // update or close. Otherwise both names are parsed as floats, so "2.1" against
                    // a current "2.0" shows the dialog, and a name that is not a number throws and
                    // is logged.
                    String checkUpdate = mainActivity.prefs.getStringPref("NEW_VERSION_NAME", "1.0");
                    if (checkUpdate != null && !checkUpdate.equals("1.0")) {
                        String currentVersion = mainActivity.prefs.getStringPref("VERSION_NAME", "1.0");
                        float newVer = Float.parseFloat(checkUpdate);
                        float currentVer = Float.parseFloat(currentVersion);
                        if (newVer > currentVer) {
                            // wasResumed also holds back the wave snackbar of type 3.
                            mainActivity.wasResumed = true;
                            mainActivity.showAppUpdateDialog();
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                try {
                    String appInfo = mainActivity.prefs.getStringPref("NEW_APP", "");
                    if (appInfo != null && !appInfo.isEmpty()) {
                        // The pref is cleared before parsing, so a promotion is offered once even
                        // if its record is malformed.
                        mainActivity.prefs.putStringPref("NEW_APP", "");
                        // The record holds five fields separated by "@@": title, description,
                        // link, image and rating. The -1 limit keeps trailing empty fields, so
                        // "A@@B@@C@@D@@" still yields an empty rating at index 4; a record with
                        // fewer than five fields throws and is logged.
                        String[] tempStr = appInfo.split("@@", -1);
                        String title = tempStr[0];
                        String description = tempStr[1];
                        String link = tempStr[2];
                        String image = tempStr[3];
                        String rating = tempStr[4];

                        if (description != null) {
                            // Four spellings of an HTML line break are turned into newlines for
                            // the TextView.
                            description = description.replaceAll("(<br />)", "\n");
                            description = description.replaceAll("(<br/>)", "\n");
                            description = description.replaceAll("(<br>)", "\n");
                            description = description.replaceAll("(<br >)", "\n");
                        } else description = "";

                        Dialog newAppDialog = new Dialog(mainActivity, R.style.ThemeOverlay_App_Dialog);
                        newAppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        newAppDialog.setContentView(R.layout.dialog_newapp);

                        WindowManager.LayoutParams lp = newAppDialog.getWindow().getAttributes();
                        lp.windowAnimations = R.style.popup_window_animation;
                        newAppDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);

                        AppCompatImageView newAppIcon = (AppCompatImageView) newAppDialog.findViewById(R.id.newapp_banner);
                        TextView newAppTitle = (TextView) newAppDialog.findViewById(R.id.dialog_newapp_title);
                        TextView newAppDesc = (TextView) newAppDialog.findViewById(R.id.dialog_newapp_desc);
                        TextView newAppRating = (TextView) newAppDialog.findViewById(R.id.newapp_rating);
                        MaterialButton dHaveAlook = (MaterialButton) newAppDialog.findViewById(R.id.dialog_newapp_havealook);
                        ImageView dExit = (ImageView) newAppDialog.findViewById(R.id.dialog_newapp_close);

                        // The image field and 1048576L go through the storage chain. The returned
                        // t gets, through h, a handler built with the banner view and, through f,
                        // a BannerFallbackListener on the same view.
                        q7.u_2 t = com.google.firebase.storage.c_2.a().c().a(image).b(1048576L);

                        t.h(q7.k_2.a, new com.google.firebase.storage.g_2(mainActivity, 1, newAppIcon));

                        t.f(new BannerFallbackListener(newAppIcon));

                        newAppTitle.setText(title);
                        newAppDesc.setText(description);
                        // An empty rating leaves whatever text the layout gives newAppRating.
                        if (!rating.isEmpty()) newAppRating.setText(rating);

                        dExit.setOnClickListener(new ExitDialogClick(mainActivity, newAppDialog, 2));
                        dHaveAlook.setOnClickListener(new ActionClickListener(mainActivity, link, newAppDialog, 1));

                        // Not cancelable, so the dialog closes only through its close or
                        // have-a-look button.
                        newAppDialog.setCancelable(false);
                        newAppDialog.show();
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                break;

            case 6:
                Bitmap leftBitmap = Bitmap.createBitmap(mainActivity.mainLayout.getWidth(), mainActivity.mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(leftBitmap);
                mainActivity.mainLayout.draw(canvas);

                try {

                    // The captured bitmap reaches QuotePreviewActivity through the static
                    // MainActivity.leftBitmap rather than the intent; a null capture shows the
                    // error snackbar instead.
                    Bitmap leftBitmap2 = DetailActivity.captureLayout(mainActivity, mainActivity.mainLayout);
                    if (leftBitmap2 != null) {
                        MainActivity.leftBitmap = leftBitmap2;
                        Intent intent = new Intent(mainActivity, QuotePreviewActivity.class);
                        intent.putExtra("FROM", "LOVE_COUNTER");
                        mainActivity.startActivity(intent);
                    } else {
                        AppUtils.showSnackbar(mainActivity.mainLayout, mainActivity.adContainer, mainActivity.getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
                    }

                    try {
                        // Type 7 runs the default branch one second later and makes the header,
                        // dots and ad views visible again; it is posted on both the success path
                        // and the exception path. The no-argument Handler binds to the calling
                        // thread's Looper, so this must run on a thread that has one.
                        new Handler().postDelayed(new MainActivityRunnable(mainActivity, 7), 1000);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                } catch (Exception e) {
                    AppUtils.logException(e);
                    try {
                        new Handler().postDelayed(new MainActivityRunnable(mainActivity, 7), 1000);
                    } catch (Exception e2) {
                        AppUtils.logException(e2);
                    }
                }

                // Dismissed directly rather than through dismissSafely, so loadingDialog must be
                // non-null here.
                mainActivity.loadingDialog.dismiss();
                break;
                
            default:

                // Only views left INVISIBLE are restored, and GONE views stay hidden. headerLayout
                // is used without a null check, so it must be set.
                if (mainActivity.headerLayout.getVisibility() == View.INVISIBLE) {
                    mainActivity.headerLayout.setVisibility(View.VISIBLE);
                }
                if (mainActivity.dotsIndicator != null) {
                    if (mainActivity.dotsIndicator.getVisibility() == View.INVISIBLE)
                        mainActivity.dotsIndicator.setVisibility(View.VISIBLE);
                }
                if (mainActivity.adContainer != null) {
                    if (mainActivity.adContainer.getVisibility() == View.INVISIBLE)
                        mainActivity.adContainer.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
