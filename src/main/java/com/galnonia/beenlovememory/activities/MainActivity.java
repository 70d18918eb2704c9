/*
 * Runs the love-counter home screen. onCreate reads the couple's profile, header, background and
 * heart color from AppPreferences into fields, recalculates the day and year counters, and then
 * initViews binds them to views and hands any notification extras to handleIncomingIntent, which
 * onNewIntent calls again for later notifications. Taps on avatars, the heart and the menus go
 * through onClick into dialogs whose buttons are handled by numbered callback classes. Ads,
 * consent, trending apps and the exit banner share static state with other classes. Back presses
 * follow a fixed order: rating prompt, exit sheet, exit banner, trending dialog, then double-press
 * exit.
 */
package com.galnonia.beenlovememory.activities;

import preferences.QuoteImageViewHolder;

import dialogs.DialogBuilder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.internal.ads.fm0;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.AlarmItem;
import com.galnonia.beenlovememory.models.AppInfo;
import com.galnonia.beenlovememory.models.Article;
import com.galnonia.beenlovememory.models.OnlinePhoto;
import com.galnonia.beenlovememory.models.Picture;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import base.BaseActivity;


import consent.AdManager;
import consent.ConsentComponents;
import consent.Lazy;
import consent.RendererFactory;

import tasks.AdLoadTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ArticleNotificationCallback;
import app.callbacks.ExitDialogClick;
import app.callbacks.ImagePickResultHandler;
import callbacks.LoveCounterPagerAdapter;
import app.callbacks.MainActivityRunnable;
import app.callbacks.MainActivityTask;
import app.callbacks.MainDialogClickListener;
import app.callbacks.MainDialogClickListener2;
import app.callbacks.OptionsMenuClickListener;
import app.callbacks.TaggedValueHolder;

import app.adapter.ContentListAdapter;

import app.settings.ExitSheetFragment;

import app.notifications.NotificationHelper;

import picker.PickerIntent;
import picker.PickerOptions;

import requests.AdExecutor;

import adview.AdHelper;
import adview.AdLifecycle;

import velvotor.client.ClientDispatcher;

import glideoptions.ImageOptions;

import colorpicker.ColorPickerDialogBuilder;
import colorpicker.DialogButtonListener;

import pickerview.ColorPickerView;

import consentparams.ConsentParams;

import app.callbacks.ConsentCallback;

import errors.ConsentErrorListener;

import prefetch.PrefetchTask;

import cache.CacheCleaner;

import contracts.ResultContract;

import trending.TrendingItemClickListener;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;
import app.memory.util.DateDifference;

@SuppressWarnings("ALL")
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate when the launch count is above 1, is a multiple of 3 and no rating has been
     * recorded; handleBackPress and initViews read it.
     */
    public static boolean showRatingPrompt;
    /**
     * Network state sampled once in onCreate through AppUtils.isNetworkAvailable; it gates the
     * online-only delayed tasks, the exit paths and the trending dialog, and nothing in this class
     * refreshes it.
     */
    public static boolean isConnected;
    /**
     * Filled and shuffled by loadTrendingApps; handleBackPress offers the trending dialog only
     * when it holds at least one entry.
     */
    public static ArrayList<AppInfo> trendingApps;
    public static ArrayList moreApps;
    public static String cachedLeftName = "";
    public static String cachedRightName = "";
    public static String selectedText = "";
    public static String selectedTitle = "";
    public static String textColor = "#ffffff";
    public static boolean isEditMode;
    public static float textSize = 15.0f;
    public static int cardElevation = 8;
    public static Bitmap leftBitmap;
    public static Bitmap rightBitmap;
    /**
     * Rebuilt by handleIncomingIntent as a one-item list for an image notification, so the detail
     * screen opened with STORY_POS 0 finds that picture; onDestroy nulls it.
     */
    public static ArrayList<Picture> imageItems;
    public static ArrayList cachedItems;
    public static DocumentSnapshot lastDocument;
    public static ArrayList cachedList = new ArrayList<>();
    public static Article currentArticle = null;
    public static ArrayList articles = new ArrayList<>();
    public static String[] categoryNames = null;
    public static String[] articleTags = null;
    public static String headerIconAnimationIds = "";
    /**
     * Read from KEY_APP_LAUNCH_COUNT in onCreate and used only for the rating prompt rule here.
     */
    public static int appLaunchCount = 0;
    public static String moreAppsTitle = "More Apps";
    public static String exitBannerTitle = "More Apps";
    public static boolean showDashboardRating = false;
    public static boolean adClicked = false;
    public static long imageQuotesLoadLimit = 0L;
    public static ArrayList<OnlinePhoto> onlinePhotos = new ArrayList<>();
    /**
     * Color multiplied onto the heart image; read from KEY_LOVE_HEART_COLOR with the pink color
     * resource as default.
     */
    public int heartColor;
    public String topHeaderText;
    public String leftNickname;
    public String rightNickname;
    public int selectedPosition;
    public boolean hideLeftDob;
    public boolean hideRightDob;
    public String leftImagePath;
    public String rightImagePath;
    public String userBackgroundPath;
    public boolean profileTapToastShown;
    /**
     * Relationship start in epoch milliseconds, reloaded each time updateLoveCounters runs.
     */
    public long loveStartDate;
    public boolean waveTapToastShown;
    /**
     * Bundled backgrounds; loadBackground picks the entry at backgroundIndex when no user image is
     * set.
     */
    public TypedArray backgroundImages;
    public SpringDotsIndicator dotsIndicator;
    public RelativeLayout mainLayout;
    public RelativeLayout headerLayout;
    public TextView headerTitle;
    public AppCompatImageView backgroundImage;
    public FirebaseAnalytics analytics;
    public AppCompatImageView heartImage;
    public AppCompatImageView sideMenuButton;
    public AdHelper adHelper;
    public AppCompatImageView popupMenuButton;
    public FrameLayout adContainer;
    public CircleImageView leftAvatar;
    public CircleImageView rightAvatar;
    public TextView leftNameView;
    public AdManager consentManager;
    public TextView rightNameView;
    public TextView leftDobView;
    public TextView rightDobView;
    public AppCompatImageView leftGenderIcon;
    public AppCompatImageView rightGenderIcon;
    public Dialog loadingDialog;
    public boolean ratingShown;
    /**
     * True when checkNotificationIntent found an unseen notification id; handleBackPress may then
     * show the trending dialog before exiting.
     */
    public boolean hasNewNotification;
    /**
     * The first back press in the plain exit path sets this and shows a snackbar; a later press
     * while it is still true finishes.
     */
    public boolean exitPressedOnce;
    public boolean adsEnabled;
    public boolean showExitBannerFirst;
    /**
     * Id of the last image notification opened; handleIncomingIntent ignores an image notification
     * that carries the same id.
     */
    public int lastNotificationId = 0;
    public AppPreferences prefs = null;
    /**
     * Detail screen intent built from notification extras; article notifications set it to null.
     */
    public Intent pendingIntent = null;
    /**
     * Becomes "IMAGE", "TEXT" or "ARTICLE" once a notification has been handled; otherwise it
     * stays empty.
     */
    public String launchSource = "";
    public boolean notificationEnabled = true;
    public final boolean isMainScreen;
    /**
     * Mirrors hasNewNotification after each handleIncomingIntent call.
     */
    public boolean canHandleIntent;
    public boolean moreAppsAlertEnabled;
    /**
     * Guard for handleIncomingIntent: it is cleared while a notification is being handled and set
     * back to true on a repeated image, a missing article id or an error, so those cases do not
     * block the next intent.
     */
    public boolean wasResumed;
    public Dialog updateDialog;
    /**
     * Index into backgroundImages; starts at 1 and is saved as KEY_LOVE_LOCAL_BG.
     */
    public int backgroundIndex;
    public int selectedTab;
    public String bannerImageUrl;
    public String bannerPackage;
    public String bannerAppName;
    /**
     * Birth dates in epoch milliseconds; the constructor default of -1 makes formatDate return an
     * empty string until a value is stored.
     */
    public long leftDobMillis;
    public long rightDobMillis;
    /**
     * "MALE" selects the male icon, any other non-empty value the female icon, and an empty value
     * hides the icon.
     */
    public String leftGender;
    public String rightGender;
    /**
     * Target of the current dialog or picker: "LEFT", "RIGHT", "TOP_HEADER" or "MAIN_BG", as set
     * in onClick and onActivityResult.
     */
    public String clickedSide;
    /**
     * Registered in the constructor; picked images are delivered to ImagePickResultHandler.
     */
    public final ActivityResultLauncher<PickerIntent> imagePickerLauncher;
    public Dialog infoDialog;
    /**
     * Analytics screen name taken from the runtime class's simple name.
     */
    public final String screenName;
    /**
     * Kind of notification in progress ("IMAGE", "TEXT" or "ARTICLE"); a non-empty PENDING_INFO
     * extra replaces it.
     */
    public String pendingInfo;
    // The store apps JSON last downloaded for the trending dialog.
    public String downloadedText;
    public boolean notificationInfoAllowed;

    /**
     * Edits one of three labels chosen by clickedSide: both profile sides edit their name view,
     * TOP_HEADER edits the header title, and any other value opens a dialog with an empty title
     * and empty text. The positive button, DialogButtonListener case 2, receives the input field
     * to read the entered text; the negative button is MainDialogClickListener2 case 3. Exceptions
     * are only logged, so no dialog appears on failure.
     */
    public static void showNicknameDialog(MainActivity activity) {
        try {
            String str;
            String currentName;
            if (activity.clickedSide.equals("LEFT")) {
                currentName = activity.leftNameView.getText().toString();
                str = "Change Nick name";
            } else if (activity.clickedSide
                    .equals("RIGHT")) {
                currentName = activity.rightNameView.getText().toString();
                str = "Change Nick name";
            } else if (activity.clickedSide
                    .equals("TOP_HEADER")) {
                currentName = activity.headerTitle.getText().toString();
                str = "Change Header title";
            } else {
                currentName = "";
                str = "";
            }
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setTitle(str);
            LayoutInflater inflater = LayoutInflater.from(activity);
            final View nameForm = inflater.inflate(R.layout.layout_nickname, null);
            final TextInputEditText nameInput = nameForm.findViewById(R.id.nicknameId);
            // Focus is requested before showSoftInput so the keyboard targets this field; with
            // SHOW_IMPLICIT the system may still not show it.
            nameInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(nameInput, InputMethodManager.SHOW_IMPLICIT);

            // Only the header title is capped at 20 characters; nicknames get no length filter
            // here.
            if (activity.clickedSide.equals("TOP_HEADER")) {
                nameInput.setFilters(new InputFilter[]
                        {new InputFilter
                                .LengthFilter(20)});
            }
            nameInput.setText(currentName);
            builder.setView(nameForm);
            builder.setCancelable(false);
            builder.setPositiveButton(new DialogButtonListener(activity, 2, nameInput));
            builder.setNegativeButton(new MainDialogClickListener2(activity, 3));
            builder.create().show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Warms Glide's cache with the image named by bannerUrl in the c_2.A JSON, built through
     * AppUtils.buildBaseUrl as showExitBanner also does. Nothing is loaded when c_2.A is empty or
     * the activity is no longer alive, and a JSON error is only logged.
     */
    public static void preloadExitBanner(MainActivity activity) {
        try {
            if (!com.bumptech.glide.c_2.A.isEmpty()) {
                String bannerUrl = new JSONObject(com.bumptech.glide.c_2.A).getString("bannerUrl");
                if (AppUtils.isContextAlive(activity)) {
                    String imgUrl = AppUtils.buildBaseUrl(bannerUrl);
                    ((RequestBuilder) Glide.with(activity).load(imgUrl).diskCacheStrategy(ImageOptions.centerCrop)).preload();
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Formats epoch milliseconds as day/month/year with a two-digit day and month in the default
     * time zone; zero or negative input, such as the -1 birth-date default, returns an empty
     * string. Example: day 5 of Calendar month 2 prints as "05/03/" followed by the year, because
     * Calendar months start at 0.
     */
    public static String formatDate(long millis) {
        String Result = "";
        if (millis > 0) {
            try {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(millis);

                int day = c.get(Calendar.DAY_OF_MONTH);
                int month = c.get(Calendar.MONTH);
                int year = c.get(Calendar.YEAR);

                Result = String.format("%02d", day)
                        + "/" + String.format("%02d", (month + 1)) + "/" + year;
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
        return Result;
    }

    /**
     * Builds the default reminder set only when the stored alarm list exists and is empty, which
     * leaves any saved alarms alone. The alarm receiver is disabled first; then AlarmItems with
     * ids 100 to 600 are stored through scheduleAlarm, and those switched on get a daily alarm.
     * Any parse or storage failure is logged and stops the setup at that point.
     */
    public final void setupNotificationAlarms() {
        try {
            ArrayList<AlarmItem> alarms = prefs.getLocalAlarms();
            if (alarms != null &&
                    alarms.size() == 0) {
                NotificationHelper.disableAlarmReceiver(this);
                String notificationTime = prefs.getStringPref("KEY_NOTIFICATION_DATE_TIME", "08:00");
                // KEY_NOTIFICATION_DATE_TIME must be "HH:MM"; a value without a colon, or with
                // non-digits, throws and ends the whole setup in the catch.
                String[] separated = notificationTime.split(":");
                int hour = Integer.parseInt(separated[0]);
                int minute = Integer.parseInt(separated[1]);
                // Second reminder derived from the configured time
                int Alarm1_hours = 8;
                // Example: a configured 08:30 gives 20:30, 12:15 gives 20:15, and 18:00 or 00:00
                // keep the default hour 8 with the configured minute.
                if (hour >= 1 && hour <= 9) {
                    Alarm1_hours = hour + 12;
                } else if (hour >= 10 && hour <= 16) {
                    Alarm1_hours = 20;
                }
                String Alarm1_Time = AppUtils.padTwoDigits(Alarm1_hours) + ":" + AppUtils.padTwoDigits(minute);
                String Alarm2_Time = "14:00";
                String Alarm3_Time = "18:00";
                String Alarm4_Time = "12:00";
                String Alarm5_Time = "16:00";

                boolean enable_morning_alarm = false;
                boolean enable_afternoon_evening_alarms = false;

                boolean notification_enabled = notificationEnabled;
                // Extra reminders follow the notification frequency setting, default 2: 4 or 5
                // switches on the 14:00 and 18:00 pair, 6 or more also switches on 12:00 and
                // 16:00, and below 4 only the two base reminders can be on. With notifications
                // disabled, every extra stays off.
                if (notification_enabled) {
                    // This local SharedPreferences shadows the prefs field inside this block only;
                    // scheduleAlarm still uses the field.
                    SharedPreferences prefs = QuoteImageViewHolder.getPrefs(getApplicationContext());
                    int frequency = prefs
                            .getInt(getString(R.string.key_notification_frequency), 2);
                    if (frequency >= 6) {
                        enable_morning_alarm = true;
                        enable_afternoon_evening_alarms = true;
                    } else if (frequency >= 4) {
                        enable_afternoon_evening_alarms = true;
                    }
                }
                // Ids 100 and 400 follow notificationEnabled directly, while 200 and 300 are
                // always stored and are switched on only by the frequency rule.
                scheduleAlarm(100L, notificationEnabled, notificationTime, hour, minute);
                scheduleAlarm(200L, enable_afternoon_evening_alarms, Alarm2_Time, 14, 0);
                scheduleAlarm(300L, enable_afternoon_evening_alarms, Alarm3_Time, 18, 0);
                scheduleAlarm(400L, notificationEnabled, Alarm1_Time, Alarm1_hours, minute);
                // Alarms 500 and 600 are stored only when switched on, unlike the first four,
                // which are saved even when off.
                if (enable_morning_alarm) {
                    scheduleAlarm(500L, enable_morning_alarm, Alarm4_Time, 12, 0);
                    scheduleAlarm(600L, enable_morning_alarm, Alarm5_Time, 16, 0);
                }
            } else for (AlarmItem alarm : alarms) {
                if (alarm != null) {
                    boolean isAlarmOn = alarm.isAlarmOn();
                }

            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Saves the alarm through prefs.addAlarm whether or not it is on, with the text from
     * AppUtils.formatTime passed to setAlarmTimeAM_PM, and schedules a daily alarm through
     * NotificationHelper only when alarmOn is true. Errors are caught per call, so one failing
     * alarm does not stop the later calls in setupNotificationAlarms.
     */
    public final void scheduleAlarm(long alarmSeq, boolean alarmOn, String alarmTime, int alarmHour, int alarmMinute) {
        try {
            AlarmItem item1 = new AlarmItem();
            item1.setAlarmID(alarmSeq);
            item1.setAlarmOn(alarmOn);
            item1.setAlarmTime(alarmTime);
            item1.setHour(alarmHour);
            item1.setMinute(alarmMinute);
            item1.setAlarmTimeAM_PM(
                    AppUtils.formatTime(alarmTime));
            prefs.addAlarm(item1);
            if (alarmOn) {
                NotificationHelper.scheduleDailyAlarm(this, alarmHour, alarmMinute);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Opens the heart color picker. The picker view uses RendererFactory type 1 with density 12,
     * and TaggedValueHolder case 0 is added to its color-selected listeners. The ok button wraps
     * ClientDispatcher case 25 in a DialogButtonListener together with the builder, and cancel
     * goes to MainDialogClickListener2 case 4.
     */
    public final void showColorPicker() {
        try {
            ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(this);
            ColorPickerView pickerView = builder.colorPickerView;
            colorpicker.PickerDialogBuilder dialogBuilder = builder.dialogBuilder;
            dialogBuilder.v("Choose color");
            pickerView.setRenderer(RendererFactory.create(1));
            pickerView.setDensity(12);
            TaggedValueHolder colorListener = new TaggedValueHolder(0, this);
            pickerView.colorSelectedListeners.add(colorListener);
            ClientDispatcher positiveHandler = new ClientDispatcher(25, this);
            dialogBuilder.t("ok", new DialogButtonListener(builder, 0, positiveHandler));
            dialogBuilder.r("cancel", new MainDialogClickListener2(this, 4));
            builder.build().show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Shows six profile actions in a dialog titled Right Profile only when clickedSide is "RIGHT"
     * and Left Profile otherwise; the chosen item goes to MainDialogClickListener2 case 2. After
     * the dialog is shown, the profile tap toast flag is saved once and mirrored in
     * profileTapToastShown, and a PROFILE event is logged with the side.
     */
    public final void showProfileOptions() {
        try {
            CharSequence[] actions = {
                    getResources().getString(R.string.profile_alertinfo_1),
                    getResources().getString(R.string.profile_alertinfo_2),
                    getResources().getString(R.string.profile_alertinfo_3),
                    getResources().getString(R.string.profile_alertinfo_4),
                    getResources().getString(R.string.profile_alertinfo_6),
                    getResources().getString(R.string.profile_alertinfo_7)};
            String Profile_title = clickedSide.equals("RIGHT") ? "Right Profile" : "Left Profile";

            DialogBuilder builder = new DialogBuilder(this);
            builder.setTitle(Profile_title);
            builder.setItems(actions, new MainDialogClickListener2(this, 2));
            builder.create().show();

            if (!profileTapToastShown) {
                prefs.putBooleanPref("KEY_LOVE_PROFILE_TAP_TOAST", true);
                profileTapToastShown = true;
            }
            AppUtils.logActivityEvent(analytics, screenName, "PROFILE", clickedSide);

        } catch (Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.logException(e);
        }
    }

    /**
     * Decides whether the launch intent is an unseen notification. It needs one of the
     * STORY_DESCRIPTION, IMAGE_PATH or ARTICLE_ID extras, and compares NOT_ID (default 0) as text
     * against the "@"-separated ids in KEY_NOTIFICATION_RECEIVED_IDS. Example: stored "3@7" with
     * NOT_ID 7 gives false, and NOT_ID 9 gives true; an empty stored list makes every id new,
     * including the default 0. An intent without extras clears the stored list and returns false,
     * as do errors.
     */
    public final boolean checkNotificationIntent() {
        try {
            if (getIntent().getExtras() != null) {
                boolean hasContent = (getIntent().hasExtra("STORY_DESCRIPTION")
                        || getIntent().hasExtra("IMAGE_PATH") || getIntent().hasExtra("ARTICLE_ID"));
                if (hasContent) {
                    getIntent().hasExtra("STORY_DESCRIPTION");
                    getIntent().hasExtra("IMAGE_PATH");
                    String notId = String.valueOf((getIntent().hasExtra("NOT_ID") ? getIntent()
                            .getIntExtra("NOT_ID", 0) : 0));
                    AppPreferences appPrefs = prefs;
                    List<String> ids = Arrays.asList(appPrefs.getStringPref("KEY_NOTIFICATION_RECEIVED_IDS", "")
                            .split("@"));
                    boolean isNewNotification = !ids.contains(notId);
                    // NOTIFICATION_TAP is logged for every notification intent, seen or not.
                    AppUtils.logActivityEvent(analytics, screenName, "NOTIFICATION_TAP", "HAS_NEW_NOTIFICATION");
                    return isNewNotification;
                }
            } else {
                prefs.putStringPref("KEY_NOTIFICATION_RECEIVED_IDS", "");
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return false;
    }


    /**
     * Back handling runs in a fixed priority: the rating prompt when online and due; then the exit
     * bottom sheet when online, c_2.r is true and c_2.m is set; then the exit banner when online
     * and c_2.s is true; then the trending dialog; and finally double-press-to-exit. Any exception
     * ends with finish().
     */
    public final void handleBackPress() {
        try {
            if (isConnected && showRatingPrompt) {
                AppUtils.showRatingIfNeeded(this, prefs, loadingDialog, analytics);
            } else if (isConnected && com.bumptech.glide.c_2.r &&
                    com.bumptech.glide.c_2.m != null) {
                try {
                    ExitSheetFragment bottomSheet = new ExitSheetFragment();
                    bottomSheet.show(getSupportFragmentManager(),
                            "add_exit_dialog_fragment");
                } catch (Exception e) {
                    AppUtils.logException(e);
                    finish();
                }
            } else if (isConnected && com.bumptech.glide.c_2.s) {
                // With showExitBannerFirst set this branch finishes directly; otherwise it opens
                // the banner dialog, whose buttons then decide.
                if (showExitBannerFirst) {
                    finish();
                } else {
                    showExitBanner();
                }
            } else {
                boolean showTrendingDialog = false;
                // The trending dialog replaces the exit path only on an online main screen opened
                // from an unseen notification, with at least one trending app loaded.
                if (isConnected && isMainScreen && hasNewNotification) {
                    if (trendingApps != null &&
                            trendingApps.size() > 0) {
                        showTrendingDialog = true;
                    }

                }
                if (showTrendingDialog) {
                    showTrendingDialog();
                } else {
                    // The first press shows a one-second snackbar and sets exitPressedOnce; a
                    // later press while the flag is still set finishes. MainActivityRunnable case
                    // 0 is posted three seconds after every press in this path, including the one
                    // that finishes.
                    if (exitPressedOnce) {
                        finish();
                    } else {
                        exitPressedOnce = true;
                        AppUtils.showSnackbar(
                                mainLayout, adContainer,
                                getResources().getString(R.string.exit_toast_msg), 1000);
                    }
                    new Handler().postDelayed(new MainActivityRunnable(this, 0),
                            3000L);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            finish();
        }
    }

    /**
     * Turns notification extras into a pending detail intent. It runs only when
     * checkNotificationIntent reports an unseen notification and wasResumed is true; wasResumed is
     * cleared at once, so a following call from initViews or onNewIntent skips the work until
     * something sets it back. The loading dialog is shown while work is pending, and
     * MainActivityRunnable case 1 is posted 2.5 seconds later unless a repeated image returned
     * early.
     */
    public final void handleIncomingIntent() {
        try {
            canHandleIntent = hasNewNotification = checkNotificationIntent();

            if (canHandleIntent && wasResumed) {
                wasResumed = false;
                pendingInfo = "";
                if (loadingDialog != null) {
                    loadingDialog.show();
                }


                if (getIntent().hasExtra("IMAGE_PATH")) {
                    String imgid = getIntent().getStringExtra("IMAGE_ID");
                    String author = getIntent().getStringExtra("IMAGE_AUTHOR");
                    String authorurl = getIntent().getStringExtra("IMAGE_AUTHOR_URL");
                    String imgpath = getIntent().getStringExtra("IMAGE_PATH");
                    String servingUrl = "";
                    if (getIntent().hasExtra("SERVE_URL")) {
                        servingUrl = getIntent().getStringExtra("SERVE_URL");
                    }

                    // IMAGE_ID must be a decimal integer; otherwise the parse throws, and the
                    // catch hides the loading dialog and restores wasResumed.
                    int notId = Integer.parseInt(imgid);
                    // A repeated image id dismisses the loading dialog, restores wasResumed and
                    // returns without posting the follow-up runnable.
                    if (lastNotificationId != notId) {
                        imageItems = new ArrayList<Picture>();

                        Picture item = new Picture();
                        item.setId(notId);
                        item.setP(imgpath);
                        item.setA(author);
                        item.setAu(authorurl);
                        item.setFavourite("0");
                        imageItems.add(item);

                        pendingIntent = new Intent(this, DetailQuoteImageActivity.class);
                        pendingIntent.putExtra("STORY_POS", 0);
                        pendingIntent.putExtra("IS_FROM_NOTIFICATION", true);
                        pendingIntent.putExtra("SERVE_URL", servingUrl);

                        lastNotificationId = Integer.parseInt(imgid);
                        launchSource = "IMAGE";
                        pendingInfo = "IMAGE";

                        // A non-empty PENDING_INFO extra replaces the default kind; a null or
                        // empty extra falls back to "IMAGE".
                        if (getIntent().hasExtra("PENDING_INFO")) {
                            pendingInfo = getIntent().getStringExtra("PENDING_INFO");
                            if (pendingInfo == null || pendingInfo.isEmpty())
                                pendingInfo = "IMAGE";
                        }
                    } else {
                        AppUtils.dismissSafely(loadingDialog);
                        wasResumed = true;
                        return;
                    }
                } else if (getIntent().hasExtra("STORY_DESCRIPTION")) {
                    int position = getIntent().getIntExtra("STORY_POS", 0);
                    String storyId = getIntent().getStringExtra("STORY_ID");
                    String description = getIntent().getStringExtra("STORY_DESCRIPTION");
                    String isRead = getIntent().getStringExtra("STORY_READ");
                    String storyIsFav = getIntent().getStringExtra("STORY_FAVOURITE");

                    // The text story extras are copied one to one into the DetailActivity intent,
                    // with FROM set to this screen's name.
                    pendingIntent = new Intent(this, DetailActivity.class);
                    pendingIntent.putExtra("STORY_POS", position);
                    pendingIntent.putExtra("STORY_DESCRIPTION", description);
                    pendingIntent.putExtra("STORY_ID", storyId);
                    pendingIntent.putExtra("STORY_READ", isRead);
                    pendingIntent.putExtra("STORY_FAVOURITE", storyIsFav);
                    pendingIntent.putExtra("FROM", screenName);

                    pendingInfo = "TEXT";
                    launchSource = "TEXT";
                    if (getIntent().hasExtra("PENDING_INFO")) {
                        pendingInfo = getIntent()
                                .getStringExtra("PENDING_INFO");
                        if (pendingInfo == null || pendingInfo.isEmpty())
                            pendingInfo = "TEXT";
                    }
                } else if (getIntent().hasExtra("ARTICLE_ID")) {

                    // Article notifications build no intent here; the article is fetched from
                    // Firestore by its numeric id in BackgroundHelper.articlesFolder, and the
                    // result goes to ArticleNotificationCallback case 4. A non-numeric ARTICLE_ID
                    // throws and ends in the catch.
                    String storyId = getIntent()
                            .getStringExtra("ARTICLE_ID");
                    if (storyId != null) {
                        pendingInfo = "ARTICLE";
                        launchSource = "ARTICLE";
                        int storyNum = Integer.parseInt(storyId);
                        pendingIntent = null;
                        FirebaseFirestore mDb = FirebaseFirestore.getInstance();
                        mDb.collection(BackgroundHelper.articlesFolder).k(storyNum, "id")
                                .b().s(new ArticleNotificationCallback(this, 4));

                    } else {
                        // A null ARTICLE_ID shows the error snackbar and restores wasResumed, but
                        // the follow-up runnable is still posted.
                        AppUtils.showSnackbar(
                                mainLayout, adContainer,
                                getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
                        wasResumed = true;
                    }
                }
                new Handler().postDelayed(new MainActivityRunnable(this, 1),
                        2500L);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
            wasResumed = true;
        }
    }


    /**
     * Binds the screen after onCreate has read the preferences. It attaches the counter pager and
     * dots, loads the background, fills the names, birth dates and gender icons, loads the
     * avatars, tints the heart, and registers this activity as the click listener for the five
     * tappable views. Notification extras are handled only once these views exist; then the
     * delayed startup runnables and MainActivityTask case 1 start. Any failure hides the loading
     * dialog and shows the generic error snackbar.
     */
    public final void initViews() {

        try  {
            ViewPager pager = findViewById(R.id.lcViewpagerId);
            LoveCounterPagerAdapter adapter = new LoveCounterPagerAdapter(getSupportFragmentManager());
            pager.setAdapter(adapter);

            backgroundImage = findViewById(R.id.love_counter_bg_layout_id);
            headerLayout = findViewById(R.
                    id.love_counter_header_layout_id);

            // loadBackground draws into backgroundImage, so that view is looked up first.
            loadBackground();


            headerTitle = findViewById(R.id.lcTitleId);

            // A missing or unreadable font asset loses only the custom typeface; the header text
            // is still set below.
            try {
                Typeface typeface =
                        Typeface.createFromAsset(getAssets(), "fonts/lusia.ttf");

                if (typeface != null) {
                    headerTitle.setTypeface(typeface);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            headerTitle.setText(topHeaderText);


            heartImage = findViewById(R.id.
                    bottom_image_heart_id);

            sideMenuButton = findViewById(R.id.left_side_menu_id);

            popupMenuButton = findViewById(R.id.right_popup_menu_id);

            leftAvatar = findViewById(R.id.
                    lover_left_circleimage_id);

            rightAvatar = findViewById(R.id.
                    lover_right_circleimage_id);

            leftNameView = findViewById(R.id.lover_left_name);

            rightNameView = findViewById(R.id.lover_right_name);

            leftDobView = findViewById(R.id.lover_left_dob);

            rightDobView = findViewById(R.id.lover_right_dob);

            leftGenderIcon = findViewById(R.id.lover_left_gender);

            rightGenderIcon = findViewById(R.id.lover_right_gender);

            dotsIndicator = findViewById(R.
                    id.lc_dots_indicator_id);

            leftNameView.setText(leftNickname);
            rightNameView.setText(rightNickname);

            String dob = formatDate(leftDobMillis);
            leftDobView.setText(dob);

            dob = formatDate(rightDobMillis);
            rightDobView.setText(dob);

            int GONE = View.GONE;


            dotsIndicator.setViewPager(pager);

            if (!leftGender.isEmpty()) {
                int leftGenderID = leftGender
                        .equals("MALE") ? R.drawable.ic_gender_male : R.drawable.ic_gender_female;
                leftGenderIcon.setImageResource(leftGenderID);
            } else {
                leftGenderIcon.setVisibility(GONE);
            }
            if (!rightGender.isEmpty()) {
                int rightGenderID = rightGender
                        .equals("MALE") ? R.drawable.ic_gender_male : R.drawable.ic_gender_female;
                rightGenderIcon.setImageResource(rightGenderID);
            } else {
                rightGenderIcon.setVisibility(GONE);
            }

            // Birth date views are hidden by default, because both hide flags default to true in
            // onCreate.
            int val1 = (hideLeftDob) ?
                    GONE : View.VISIBLE;
            int val2 = (hideRightDob) ?
                    GONE : View.VISIBLE;
            leftDobView.setVisibility(val1);
            rightDobView.setVisibility(val2);


            // Avatars load only when a path is stored; a failed load shows that side's own default
            // drawable, and with no path the layout's image stays.
            if (!leftImagePath.isEmpty()) {
                RequestBuilder glideRequest = (RequestBuilder) Glide.with(this)
                        .load(leftImagePath).thumbnail(0.8f)
                        .error(R.drawable.default_avatar_1);
                ((RequestBuilder) glideRequest.diskCacheStrategy(ImageOptions.rounded)).into(leftAvatar);
            }
            if (!rightImagePath.isEmpty()) {
                RequestBuilder glideRequest = (RequestBuilder) Glide.with(this)
                        .load(rightImagePath).thumbnail(0.8f)
                        .error(R.drawable.default_avatar_2);
                ((RequestBuilder) glideRequest.diskCacheStrategy(ImageOptions.rounded)).into(rightAvatar);
            }

            // MULTIPLY tints the heart drawable with the stored color instead of replacing its
            // pixels.
            heartImage.setColorFilter(heartColor, PorterDuff.Mode.MULTIPLY);

            leftAvatar.setOnClickListener(this);
            rightAvatar.setOnClickListener(this);
            heartImage.setOnClickListener(this);
            sideMenuButton.setOnClickListener(this);
            popupMenuButton.setOnClickListener(this);

            // The pulse lasts 1500 ms and repeats indefinitely on the heart.
            YoYo.with(Techniques.Pulse).duration((3 * 500)).repeat(YoYo.INFINITE).playOn(heartImage);

            handleIncomingIntent();


            // AppUtils.limit is set to 2000 ms in onCreate when online; offline, this delay uses
            // whatever value AppUtils.limit already holds.
            new Handler().postDelayed(new MainActivityRunnable(this, 3),
                    AppUtils.limit);

            // Case 5 after one second and case 2 after seven seconds run only online, and case 2
            // is skipped while a rating prompt is due.
            if (isConnected) {
                new Handler().postDelayed(new MainActivityRunnable(this, 5),
                        (1 * 1000));
            }

            try {
                if (isConnected &&
                        !showRatingPrompt) {
                    new Handler().postDelayed(new MainActivityRunnable(this, 2),
                            (7 * 1000));
                }

            } catch (Exception e) {
                AppUtils.logException(e);
            }
            // MainActivityTask case 1 runs off the UI thread on its own single-thread executor.
            ExecutorService bgExecutor = Executors.newSingleThreadExecutor();
            bgExecutor.execute(new MainActivityTask(this, 1));
        } catch (Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.showSnackbar(
                    mainLayout, adContainer,
                    getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            AppUtils.logException(e);
        }
    }

    /**
     * Launches the picker for exactly one image, with the camera allowed and cropping off; the
     * result reaches ImagePickResultHandler. onActivityResult sets clickedSide to "MAIN_BG" before
     * calling this for a custom background.
     */
    public final void openGallery() {
        try {
            PickerIntent intent;
            PickerOptions options = new PickerOptions();
            intent = new PickerIntent(options);
            options.maxImages = 1;
            options.minImages = 1;
            options.multiSelect = true;
            options.showCamera = true;
            options.useCrop = false;
            imagePickerLauncher.launch(intent);
            AppUtils.logActivityEvent(analytics, screenName, "PROFILE_OPTIONS", "GALLERY");
        } catch (Exception e) {
            AppUtils.showSnackbar(
                    mainLayout, adContainer,
                    getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            AppUtils.logException(e);
        }
    }



    /**
     * Parses the store apps JSON into trendingApps. Each array element needs NAME, DESCRIPTION,
     * PACKAGE_NAME, ICON_NAME, RATING and an integer CONTENT_RATING; a missing key throws
     * JSONException, which stops the parse, skips the shuffle and keeps only the apps already
     * added. Once the list is complete it is shuffled, and each collected icon is preloaded from
     * Firebase Storage through Glide.
     */
    public final void loadTrendingApps(String jsonCsvData) {
        try {
            trendingApps = new ArrayList<>();
            ArrayList<String> iconUrls = new ArrayList<>();
            JSONArray appsArray = new JSONArray(jsonCsvData);

            for (int i = 0; i < appsArray.length(); i++) {
                JSONObject app = appsArray.getJSONObject(i);

                String name = app.getString("NAME");
                String description = app.getString("DESCRIPTION");
                String packageName = app.getString("PACKAGE_NAME");
                String iconName = app.getString("ICON_NAME");
                String rating = app.getString("RATING");
                int contentRating = app.getInt("CONTENT_RATING");

                AppInfo item = new AppInfo();
                item.setName(name);
                item.setDescription(description);
                item.setPackageName(packageName);
                item.setIconUrl(iconName);
                item.setRating(rating);

                boolean thisAppPackage = false;
                try {
                    thisAppPackage = packageName.equals("com.galnonia.beenlovememory");
                } catch (Exception e) {

                }

                // The app's own package is left out of the trending list, as are apps whose
                // CONTENT_RATING is above BackgroundHelper.maxContentRating. Their icons are still
                // preloaded, because iconUrls gets every non-empty icon name.
                if (!thisAppPackage && contentRating <= BackgroundHelper.maxContentRating) {
                    trendingApps.add(item);
                }
                if (!iconName.isEmpty()) {
                    iconUrls.add(iconName);
                }
            }

            if (trendingApps != null &&
                    trendingApps.size() > 0) {
                Collections.shuffle(trendingApps);
            }


            // Only the icon preloading depends on a live context; trendingApps is already complete
            // at this point.
            if (!AppUtils.isContextAlive(getApplication().getApplicationContext()))
                return;

            for (String iconUrl : iconUrls) {
                try {
                    // Each icon name is a child path under the Firebase Storage root; a failing
                    // icon is logged, and the loop continues with the next one.
                    StorageReference pathRef = FirebaseStorage.getInstance().getReference().child(iconUrl);
                    ((RequestBuilder) Glide.with(this).load(pathRef).diskCacheStrategy(ImageOptions.centerCrop))
                            .preload();

                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }

        } catch (JSONException e) {

            AppUtils.logException(e);
            AppUtils.dismissSafely(loadingDialog);
        }
    }


    /**
     * Starts a consent request. The AdManager comes from ConsentComponents' lazy holder,
     * consentRequested is set under manager.lock, and an AdLoadTask carrying ConsentCallback and
     * ConsentErrorListener case 9 is submitted to the request runner's background executor.
     * canLoadAds is read right after submitting, so it reflects the state at that moment; when
     * true, c_2.x is set, c_2.z is called and the ad view is loaded. onCreate calls this only
     * while KEY_CAN_REQUEST_ADS is false.
     */
    public final void initAds() {
        try {
            ConsentParams baseParams = new ConsentParams();
            ConsentParams requestParams = new ConsentParams(baseParams);
            AdManager manager = (AdManager) ((Lazy) ConsentComponents.get(this).consentInformation).get();
            consentManager = manager;
            ConsentCallback successListener = new ConsentCallback(this);
            ConsentErrorListener failureListener = new ConsentErrorListener(9);
            synchronized (manager.lock) {
                manager.consentRequested = true;
            }
            AdExecutor requestRunner = manager.requestRunner;
            AdLoadTask loadTask = new AdLoadTask(requestRunner, this, requestParams, successListener, failureListener);
            ((Executor) requestRunner.backgroundExecutor).execute(loadTask);
            consentManager.canLoadAds();
            if (consentManager.canLoadAds()) {
                com.bumptech.glide.c_2.x = true;
                com.bumptech.glide.c_2.z(getApplicationContext());
                loadAdView();
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }



    /**
     * INVISIBLE keeps the header, the dots and the ad container in the layout, so nothing shifts.
     * The loading dialog is then shown and MainActivityRunnable case 6 is posted after one second;
     * if showing fails, the dialog is dismissed.
     */
    public final void hideViews() {
        try {
            if (headerLayout.getVisibility() == View.VISIBLE) {
                headerLayout.setVisibility(View.INVISIBLE);
            }
            if (dotsIndicator != null &&
                    dotsIndicator.getVisibility() == View.VISIBLE) {
                dotsIndicator.setVisibility(View.INVISIBLE);
            }
            if (adContainer != null &&
                    adContainer.getVisibility() == View.VISIBLE) {
                adContainer.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
        try {
            loadingDialog.show();
            new Handler().postDelayed(new MainActivityRunnable(this, 6),
                    (1 * 1000));

        } catch (Exception e) {
            AppUtils.logException(e);
            loadingDialog.dismiss();
        }
    }

    /**
     * Finds the ad container on first use. Ads are built only when KEY_AD_ENABLED was true at
     * onCreate: the AdHelper is created first, then the case 4 runnable is queued through the
     * container's post onto the UI thread.
     */
    public final void loadAdView() {
        try {
            if (adContainer == null) {
                adContainer = findViewById(R.id.adView_main);
            }

            if (adsEnabled) {
                adHelper = new AdHelper(this);
                adContainer.post(new MainActivityRunnable(this, 4));
                com.bumptech.glide.c_2.D(this);
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }



    /**
     * Picks the source from userBackgroundPath. An empty path means the bundled drawable at
     * backgroundIndex; otherwise the user's image loads, with lovebg1 as the error fallback. Both
     * requests show a half-size thumbnail first. An index past the array's end yields the -1
     * default resource id.
     */
    public final void loadBackground() {
        try {
            RequestBuilder glideRequest;
            int backgroundResId;

            if (userBackgroundPath.isEmpty()) {
                backgroundResId = backgroundImages.getResourceId(backgroundIndex, -1);
                glideRequest = Glide.with(this).load(Integer.valueOf(backgroundResId))
                        .thumbnail(0.5f);
            } else {
                glideRequest = (RequestBuilder) ((RequestBuilder) Glide.with(this).load(userBackgroundPath)
                        .thumbnail(0.5f).error(R.drawable.lovebg1)).diskCacheStrategy(ImageOptions.rounded);
            }

            glideRequest.into(backgroundImage);

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Recomputes the counters from KEY_LOVE_START_DATE, which defaults to the current time, and
     * stores them as KEY_LOVE_DAYS_COUNTER and KEY_LOVE_YEARS_COUNTER. The day count adds 1 to
     * DateDifference.totalDays so the start day counts itself; for example, a totalDays of 99
     * stores 100. Years are stored unchanged.
     */
    public final void updateLoveCounters() {
        try {
            AppPreferences appPrefs = this.prefs;
            long now = System.currentTimeMillis();
            loveStartDate = ((SharedPreferences) appPrefs.secondary)
                    .getLong("KEY_LOVE_START_DATE", now);
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c2.setTimeInMillis(loveStartDate);


            DateDifference diff = DateDifference.between(c2, c1);
            int days = diff.totalDays + 1;
            int years = diff.years;

            prefs.putIntPref("KEY_LOVE_DAYS_COUNTER", days);
            prefs.putIntPref("KEY_LOVE_YEARS_COUNTER", years);
        } catch (Exception e) {
            AppUtils.showSnackbar(
                    mainLayout, adContainer,
                    getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            AppUtils.logException(e);

            AppUtils.dismissSafely(loadingDialog);
        }
    }


    /**
     * Builds a non-cancelable, title-less update dialog, kept in updateDialog so onDestroy can
     * cancel it if still showing. The update, not-now and close buttons go to
     * MainDialogClickListener cases 3, 4 and 5, and the update button bounces for 2000 ms,
     * repeated 5 times.
     */
    public final void showAppUpdateDialog() {
        try {
            updateDialog = new Dialog(this, R.style.ThemeOverlay_App_Dialog);
            updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            updateDialog.setCancelable(false);
            updateDialog.setContentView(R.layout.dialog_app_update);
            updateDialog.getWindow().
                    getAttributes().windowAnimations = R.style.popup_window_animation;
            updateDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
            AppCompatImageView closeButton = updateDialog.
                    findViewById(R.id.app_update_close);

            MaterialButton btnUpdate = updateDialog.
                    findViewById(R.id.app_update_button);
            MaterialButton btnClose = updateDialog.
                    findViewById(R.id.app_update_notnow);

            btnUpdate.setOnClickListener(new MainDialogClickListener(this, 3));

            btnClose.setOnClickListener(new MainDialogClickListener(this, 4));
            closeButton.setOnClickListener(new MainDialogClickListener(this, 5));

            updateDialog.show();
            YoYo.with(Techniques.Bounce).duration((4 * 500)).repeat(5).playOn(btnUpdate);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Exit dialog with an optional promoted app banner. When c_2.A holds JSON, bannerUrl and
     * package are read, and bannerAppName becomes the last dot-separated segment of the package:
     * "a.b.game" gives "game" and the event value "SHOW_game". With c_2.A empty, no image is
     * loaded or made visible, and only the no and yes buttons act. A missing key or bad JSON ends
     * in the catch, which finishes the activity.
     */
    public final void showExitBanner() {
        try {
            String url = "";
            if (!com.bumptech.glide.c_2.A.isEmpty()) {
                JSONObject json = new JSONObject(com.bumptech.glide.c_2.A);
                url = json.getString("bannerUrl");
                bannerPackage = json.getString("package");
                String[] tokens = bannerPackage.split("\\.");
                bannerAppName = tokens[tokens.length - 1];
            }

            Dialog dialog = new Dialog(this, R.style.ThemeOverlay_App_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_exit);
            dialog.getWindow().
                    getAttributes().windowAnimations = R.style.popup_window_animation;
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
            dialog.getWindow().
                    getAttributes().windowAnimations = R.style.popup_window_animation;
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
            AppCompatImageView imageView = dialog.
                    findViewById(R.id.exit_dialog_ImageView);

            // The banner falls back to app_update_banner on a load error, and tapping it goes to
            // ExitDialogClick case 3.
            if (url != null &&
                    !url.isEmpty()) {
                String imgUrl = AppUtils.buildBaseUrl(url);
                ((RequestBuilder) Glide.with(MainActivity.this).load(imgUrl)
                        .error(R.drawable.app_update_banner)).into(imageView);
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new ExitDialogClick(this, dialog, 3));


                // The title appears only with a banner and a non-empty exitBannerTitle, which
                // defaults to "More Apps".
                if (!exitBannerTitle.isEmpty()) {
                    TextView textView = dialog.findViewById(R.id.exit_dialog_app_title_textview);
                    textView.setText(exitBannerTitle);
                    textView.setVisibility(View.VISIBLE);

                }
            }

            MaterialButton btnNo = dialog.
                    findViewById(R.id.exit_dialog_button_no);
            MaterialButton btnYes = dialog.
                    findViewById(R.id.exit_dialog_button_yes);

            // The no and yes buttons map to ExitDialogClick cases 4 and 5; each listener receives
            // the dialog.
            btnNo.setOnClickListener(new ExitDialogClick(this, dialog, 4));

            btnYes.setOnClickListener(new ExitDialogClick(this, dialog, 5));

            dialog.show();

            String logKey = "SHOW_" + bannerAppName;

            AppUtils.logActivityEvent(analytics, screenName, "EXIT_BANNER_APP", logKey);
        } catch (Exception e) {
            AppUtils.logException(e);
            finish();
        }

    }

    /**
     * Lists trendingApps in a RecyclerView with ContentListAdapter view type 1 and a
     * TrendingItemClickListener that receives the dialog. The window attributes are copied, set to
     * full width with wrapped height after the content view is set, and applied before show. The
     * exit and cancel buttons map to ExitDialogClick cases 0 and 1.
     */
    public final void showTrendingDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.ThemeOverlay_App_Dialog);
            View dialogView = getLayoutInflater()
                    .inflate(R.layout.dialog_trending_apps_dialog, null);
            MaterialButton btnExit = dialogView.findViewById(R.id.exit_button);
            MaterialButton btnCancel = dialogView.findViewById(R.id.cancel_button);
            RecyclerView recyclerView = dialogView.findViewById(R.id.trending_recycler_view);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            ContentListAdapter adapter = new ContentListAdapter(this, trendingApps, 1);
            recyclerView.setAdapter(adapter);
            TrendingItemClickListener itemClickListener = new TrendingItemClickListener(this, dialog);
            // Every adapter type takes the same click listener
            switch (adapter.viewType) {
                case 0:
                    adapter.listener = itemClickListener;
                    break;
                default:
                    adapter.listener = itemClickListener;
                    break;
            }
            dialog.setContentView(dialogView);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
            dialog.show();
            btnExit.setOnClickListener(new ExitDialogClick(this, dialog, 0));
            btnCancel.setOnClickListener(new ExitDialogClick(this, dialog, 1));
            AppUtils.logActivityEvent(analytics, screenName, "TRENDING_APP", "VISIBLE");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Startup order: the loading dialog and mainLayout come first so the catch can use them;
     * preferences are then read into fields; then background tasks and ads start;
     * updateLoveCounters runs before initViews. The launch event value is NORMAL_LAUNCH when
     * KEY_SPLASH_SCREEN_LOADED is true and NOTIFICATION_LAUNCH otherwise.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        try {
            loadingDialog = AppUtils.createProgressDialog(this);
            mainLayout = findViewById(R.id.main_love_counter_layout_id);

            boolean isFromSplashScreen = getIntent().
                    getBooleanExtra("KEY_SPLASH_SCREEN_LOADED", false);
            // Without the splash flag, PrefetchTask case 3 runs on a separate single-thread
            // executor; a failure to start it is only logged.
            if (!isFromSplashScreen) {
                Context context = getApplicationContext();
                try {
                    ExecutorService bgExecutor = Executors.newSingleThreadExecutor();
                    bgExecutor.execute(new PrefetchTask(context, 3));

                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }

            isConnected = AppUtils.isNetworkAvailable(this);
            prefs = AppPreferences.getInstance(getApplicationContext());
            adsEnabled = this.prefs.getBooleanPref("KEY_AD_ENABLED", false);
            com.bumptech.glide.c_2.x = this.prefs.getBooleanPref(
                    "KEY_CAN_REQUEST_ADS", false);
            analytics = FirebaseAnalytics.getInstance(this);

            topHeaderText = prefs.
                    getStringPref("KEY_LOVE_TOP_HEADING_TEXT",
                            getResources().getString(R.string.love_counter_main_heading));

            leftNickname = prefs
                    .getStringPref("KEY_LEFT_NICKNAME",
                            getResources().getString(R.string.profile_1));

            rightNickname = prefs
                    .getStringPref("KEY_RIGHT_NICKNAME",
                            getResources().getString(R.string.profile_2));

            // Birth dates keep the constructor default -1 when none is stored, which formatDate
            // shows as empty text.
            leftDobMillis = ((SharedPreferences) prefs.secondary)
                    .getLong("KEY_LEFT_DOB", leftDobMillis);
            rightDobMillis = ((SharedPreferences) prefs.secondary)
                    .getLong("KEY_RIGHT_DOB", rightDobMillis);

            // Both birth dates stay hidden unless the user has turned these flags off.
            hideLeftDob = this.prefs.getBooleanPref("KEY_LEFT_HIDE_DOB", true);
            hideRightDob = this.prefs.getBooleanPref("KEY_RIGHT_HIDE_DOB", true);

            leftGender = this.prefs.getStringPref("KEY_LEFT_GENDER", "MALE");

            rightGender = this.prefs.getStringPref("KEY_RIGHT_GENDER", "FEMALE");


            leftImagePath = prefs.
                    getStringPref("KEY_LEFT_IMG_PATH", "");
            rightImagePath = prefs.
                    getStringPref("KEY_RIGHT_IMG_PATH", "");


            backgroundIndex = prefs.
                    getIntPref("KEY_LOVE_LOCAL_BG", 1);

            userBackgroundPath = prefs.
                    getStringPref("KEY_LOVE_USER_BG", "");

            heartColor = this.prefs.getIntPref("KEY_LOVE_HEART_COLOR",
                    getResources().getColor(R.color.color_pink));

            profileTapToastShown = prefs.getBooleanPref(
                    "KEY_LOVE_PROFILE_TAP_TOAST", false);

            waveTapToastShown = prefs.getBooleanPref(
                    "KEY_LOVE_WAVE_TAP_TOAST", false);


            int localid = R.array.background_images;
            backgroundImages = getResources().obtainTypedArray(localid);

            appLaunchCount = prefs.
                    getIntPref("KEY_APP_LAUNCH_COUNT", 0);
            ratingShown = prefs.
                    getBooleanPref("KEY_APP_RATING", false);
            boolean shareAppWithFriends = prefs.
                    getBooleanPref("KEY_SHARE_APP_WITH_FRIENDS", false);
            // From here on, plain prefs means this local SharedPreferences, so the field is
            // reached as this.prefs.
            SharedPreferences prefs = QuoteImageViewHolder.getPrefs(getApplicationContext());
            notificationEnabled = prefs
                    .getBoolean(getResources().getString(R.string.key_notification_enable), true);
            // Example: launch counts 3, 6 and 9 prompt for a rating while none has been given;
            // counts 0 and 1 never do, although 0 is a multiple of 3.
            showRatingPrompt = appLaunchCount > 1 && appLaunchCount % 3 == 0 && !ratingShown;
            com.bumptech.glide.c_2.G = this.prefs.getIntPref("KEY_DOWNLOAD_COUNT", 0);
            notificationInfoAllowed = this.prefs.getBooleanPref("KEY_NOTIFICATION_INFO_DIALOG_ALLOW_TAP", false);
            AppPreferences.decodeStoredKey();

            // Online launches set AppUtils.limit to 2000 ms for the delayed runnable in initViews,
            // and start MainActivityTask case 0.
            if (isConnected) {
                AppUtils.limit = 2 * 1000;
                ExecutorService bgExecutor = Executors.newSingleThreadExecutor();
                bgExecutor.execute(new MainActivityTask(this, 0));
            }
            // On launches without the splash flag, c_2.z is called here when c_2.x is true.
            if (!isFromSplashScreen &&
                    com.bumptech.glide.c_2.x) {
                com.bumptech.glide.c_2.z(getApplicationContext());
            }
            // loadAdView runs on every launch, while initAds runs only as long as
            // KEY_CAN_REQUEST_ADS has not been stored as true.
            loadAdView();
            if (!this.prefs.getBooleanPref("KEY_CAN_REQUEST_ADS", false)) {
                initAds();
            }

            String eventKey = "APP_LAUNCH";
            String value = isFromSplashScreen ? "NORMAL_LAUNCH" : "NOTIFICATION_LAUNCH";
            AppUtils.logActivityEvent(analytics, screenName, eventKey, value);
            updateLoveCounters();
            initViews();
        } catch (Exception e) {
            AppUtils.dismissSafely(loadingDialog);
            AppUtils.showSnackbar(
                    mainLayout, adContainer,
                    getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            AppUtils.logException(e);
        }
    }

    /**
     * Teardown after super.onDestroy. It releases the ad helper and the ad container, cancels a
     * showing update dialog, clears Glide's memory cache and starts CacheCleaner, destroys and
     * clears c_2.m, clears c_2.l_3, trims the notification id lists and drops the static caches.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adHelper != null) {
            adHelper.destroy();
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        if (updateDialog != null &&
                updateDialog.isShowing())
            updateDialog.cancel();
        int currentBackground = BackgroundHelper.backgroundIndex;

        try {
            Glide.get(this).clearMemory();
            CacheCleaner imageDiskCacheClean = new CacheCleaner(Glide.get(this));
            imageDiskCacheClean.start();
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        try {
            if (com.bumptech.glide.c_2.l_3 != null) {
                com.bumptech.glide.c_2.l_3 = null;
            }
            AdLifecycle adLifecycle = com.bumptech.glide.c_2.m;
            if (adLifecycle != null) {
                adLifecycle.destroy();
                com.bumptech.glide.c_2.m = null;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        AppPreferences prefs = this.prefs;
        String[] notificationIds = {
                "KEY_TEXT_NOTIFICATION_RECEIVED_IDS",
                "KEY_PICTURE_NOTIFICATION_RECEIVED_IDS",
                "KEY_ARTICLE_NOTIFICATION_RECEIVED_IDS"
        };
        // Each list is stored as "@"-separated ids; a list with more than 100 entries is reset to
        // empty, so 101 ids are cleared while 100 are kept.
        int MAX_LIST_SIZE = 100;
        for (String prefKey : notificationIds) {
            String existingValue = prefs.getStringPref(prefKey, "");
            List<String> idList = Arrays.asList(existingValue.split("@"));
            if (idList.size() > MAX_LIST_SIZE) {
                prefs.putStringPref(prefKey, "");
            }
        }
        // Static caches outlive this activity instance, so they are nulled here; cachedList
        // becomes null although it starts as an empty list.
        cachedLeftName = null;
        cachedRightName = null;
        cachedItems = null;
        cachedList = null;
        imageItems = null;
        leftBitmap = null;

    }

    /**
     * Sets field defaults at construction and registers the image picker launcher before onCreate,
     * with ResultContract case 3 and ImagePickResultHandler. isMainScreen is always true for this
     * class, and wasResumed starts true so the first notification can be handled.
     */
    public MainActivity() {
        isMainScreen = true;
        canHandleIntent = false;
        moreAppsAlertEnabled = false;
        wasResumed = true;
        updateDialog = null;
        backgroundIndex = 1;
        selectedTab = 0;
        bannerImageUrl = "";
        bannerPackage = null;
        bannerAppName = "";
        leftDobMillis = -1L;
        rightDobMillis = -1L;
        leftGender = "MALE";
        rightGender = "FEMALE";
        clickedSide = "";
        ResultContract contract = new ResultContract(3);
        imagePickerLauncher = registerForResult(new ImagePickResultHandler(this), contract);
        infoDialog = null;
        // For this class, getSimpleName gives "MainActivity".
        screenName = getClass().getSimpleName();
        pendingInfo = "";
        notificationInfoAllowed = false;
    }

    /**
     * Handles the wallpaper picker result. A WALLPAPER_POSITION above 0 selects that bundled
     * background, saves it and clears any user image. A value of 0, or any other value except -1,
     * sets clickedSide to "MAIN_BG" and opens the gallery for a custom image. A value of -1 or a
     * missing extra changes nothing. A result code of 204 only shows the error snackbar.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        try {
            if (i != null && resultCode == RESULT_OK) {
                int backgroundIndex = i.getIntExtra("WALLPAPER_POSITION", -1);
                if (backgroundIndex != -1) {
                    if (backgroundIndex > 0) {
                        this.backgroundIndex = backgroundIndex;
                        userBackgroundPath = "";
                        prefs.putIntPref("KEY_LOVE_LOCAL_BG", backgroundIndex);
                        prefs.putStringPref("KEY_LOVE_USER_BG", "");
                        loadBackground();
                    } else {
                        clickedSide = "MAIN_BG";
                        openGallery();
                    }
                }
            } else if (resultCode == 204) {
                AppUtils.showSnackbar(mainLayout,
                        adContainer,
                        getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


    @Override
    public final void onBackPressed() {
        try {
            handleBackPress();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


    /**
     * Each tap fades the view in and vibrates before dispatch. The avatars set clickedSide before
     * showProfileOptions, so the dialog title and the logged side match the tapped avatar. The
     * left button opens SideMenuActivity with a slide animation. A PROFILE event is logged for
     * every tap, with an empty value for any unlisted view.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view != null) {
                AppUtils.fadeIn(this, view);
            }
            AppUtils.vibrateTick(this);

            int viewId = view.getId();
            String selectedSide = "";
            if (viewId == R.id.lover_left_circleimage_id) {
                clickedSide = "LEFT";
                showProfileOptions();
                selectedSide = "LEFT";
            } else if (viewId == R.id.lover_right_circleimage_id) {
                clickedSide = "RIGHT";
                showProfileOptions();
                selectedSide = "RIGHT";
            } else if (viewId == R.id.bottom_image_heart_id) {
                showColorPicker();
                selectedSide = "HEART_COLOR";
            } else if (viewId == R.id.left_side_menu_id) {
                startActivity(new Intent(this, SideMenuActivity.class));
                overridePendingTransition(R.anim.anim_slide_from_right, R.anim.anim_slide_from_right);
                selectedSide = "SIDE_MENU";
            } else if (viewId == R.id.right_popup_menu_id) {
                showPopupMenu(popupMenuButton);
                selectedSide = "RIGHT_POPUP";
            }
            AppUtils.logActivityEvent(analytics, screenName, "PROFILE", selectedSide);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
    /**
     * setIntent must come first, because handleIncomingIntent reads the extras through
     * getIntent().
     */
    @Override
    public final void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);
        handleIncomingIntent();
    }
    /**
     * Ads pause and resume with the activity through adHelper, which exists only when loadAdView
     * created it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (adHelper != null) {
            adHelper.pause();
        }
    }
    /**
     * Only request code 222 is handled, and only a granted first permission is logged; a denial
     * does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        if (requestCode != 222) {

            return;
        }


        if (results.length > 0
                && results[0] == PackageManager.PERMISSION_GRANTED) {
            AppUtils.logActivityEvent(analytics, screenName, "DASHBOARD", "PERM_GRANTED");
        }
    }
    /**
     * Reads the plain background setting into BackgroundHelper.plainBackground on each resume.
     * When it is on, the shared cardElevation becomes 14 instead of its default 8; this method
     * never lowers it again.
     */
    @Override
    public final void onResume() {
        super.onResume();

        BackgroundHelper.plainBackground = QuoteImageViewHolder.getPrefs(getApplicationContext())
                .getBoolean(getResources().getString(R.string.key_Plain_BG), false);
        if (BackgroundHelper.plainBackground) {
            cardElevation = 14;
        }
        if (adHelper != null) {
            adHelper.resume();
        }

    }

    /**
     * Popup menu choices go to OptionsMenuClickListener case 1.
     */
    public void showPopupMenu(View view) {
        try {
            PopupMenu popup = new PopupMenu(this, view);
            popup.inflate(R.menu.activity_lovecounter_right_menu_options);
            popup.setOnMenuItemClickListener(new OptionsMenuClickListener(1, this));
            popup.show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
