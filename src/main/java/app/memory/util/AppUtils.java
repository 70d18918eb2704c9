/*
 * Static helpers used by the app's screens: they launch system intents (store page, email,
 * settings, share, web links), show and dismiss dialogs and snackbars, run short animations and
 * vibrations, log analytics events, build random id lists and pick media server URLs. The rating
 * flow starts in showRatingIfNeeded, which checks the static MainActivity.showRatingPrompt flag
 * and connectivity before calling showRatingDialog, which hands the dialog's views to listener
 * objects and then clears that flag. Server choice shares static state in BackgroundHelper:
 * rotateServer and getServerUrl draw on pickOtherServer over the host list from getServerUrls, and
 * buildBaseUrl and resolveUrl put the chosen base in front of a link. Most methods catch
 * exceptions and pass them to logException, so a failure ends in a log entry and a default return
 * value.
 */
package app.memory.util;

import a2.z_2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.u0_2;

import com.fuzzproductions.ratingbar.RatingBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.models.Article;

import f.b0_2;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

public abstract class AppUtils {
    /**
     * Delay in milliseconds used by showRatingDialog before it resets the rating bar to five
     * stars; it is public and mutable, so other code can change that delay.
     */
    public static int limit = 500;

    public static config.ConfigStore configStore;
    public static rating.RatingFlowClient sessionHelper ;
    public static Dialog progressDialog;


    /**
     * Legacy shared-storage permissions, grouped so they can be requested in one call.
     */
    public static final String[] DANGEROUS_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * READ_MEDIA_IMAGES only exists from API 33, so this set is meant for newer platform levels in
     * place of the storage pair above.
     */
    public static final String[] PHOTO_STORAGE_PERMISSIONS = {
            Manifest.permission.READ_MEDIA_IMAGES};


    public static String encodedValue = "Z3ZhcHBzZ3ZhcHBzMTIzNA==";

    /*=========================================================================*/
    public static void openPlayStore(Context cxt, String appId) {
        // The market: scheme is tried first because only an installed store app handles it; when
        // nothing resolves it, ActivityNotFoundException sends control to the web page fallback
        // below.
        Intent intentPlay = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appId));
        try {
            cxt.startActivity(intentPlay);
        } catch (ActivityNotFoundException anfe) {
            AppUtils.logException(anfe);
            cxt.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
        }
    }

    /*=========================================================================*/
    public static void sendFeedbackEmail(Context cxt) {
        try {
            String[] emailIds = new String[]{cxt.getResources().getString(R.string.email_developer)};
            String subject = "Feedback for " + cxt.getResources().getString(R.string.app_name);
            // The leading blank lines leave room for the user's own text above the device details,
            // which are read from Build at call time.
            String message = "\n\n\n\n----------------------------------\n" +
                    "Please keep the following information:\n" +
                    "----------------------------------\n" +
                    " Application ID: com.galnonia.beenlovememory" +
                    "\n App Version: 1.8" +
                    "\n OS Version: " + Build.VERSION.RELEASE +
                    "\n Device Brand: " + Build.BRAND +
                    "\n Device Model: " + Build.MODEL +
                    "\n Device Manufacturer: " + Build.MANUFACTURER;

            // The ACTION_SENDTO selector with a bare mailto: URI limits the chooser to email apps,
            // while the ACTION_SEND intent still carries the address, subject and body extras.
            Uri uri = Uri.parse("mailto:");
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(uri);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, emailIds);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.setSelector(selectorIntent);

            cxt.startActivity(Intent.createChooser(intent, "Send email..."));
        } catch (Exception e) {
            logException(e);
        }
    }

    /*=========================================================================*/
    public static void openNotificationSettings(Context cxt) {
        try {
            // From API 26 the per-app notification settings screen exists and needs the package
            // name as an extra; older platforms only offer the general app details page, which is
            // addressed by a package: URI instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // for Android 8 and above
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, cxt.getPackageName());
                cxt.startActivity(intent);
            } else {
                // for versions below Android 8
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + cxt.getPackageName()));
                cxt.startActivity(intent);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /*=========================================================================*/
    public static void openUrl(Activity activity, String url){
        try{
            // Null, empty or invalid URLs are dropped silently, so the caller gets no signal that
            // nothing was opened; a valid URL with no handling app throws, which the catch below
            // logs.
            if (url != null && !url.isEmpty() && URLUtil.isValidUrl(url)) {
                Uri uri = Uri.parse(url);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }catch (Exception e){
            logException(e);
        }
    }

    public static void readLines(BufferedInputStream bufis){
        StringBuffer sbf = new StringBuffer();
        BufferedReader isr = null;
        try
        {
            // Closing the BufferedReader in the finally block also closes the wrapped
            // InputStreamReader and the caller's stream, so bufis cannot be read again after this
            // call.
            isr = new BufferedReader(new InputStreamReader(bufis));
            String inputLine;
            while ((inputLine = isr.readLine()) != null)
            {
                sbf.append(inputLine);
            }
        }
        catch (IOException e)
        {
            logException(e);
        }
        finally
        {
            if (isr != null)
            {
                try
                {
                    isr.close();
                }
                catch (IOException e)
                {
                    logException(e);
                }
            }
        }
    }
    /*=========================================================================*/
    public static Dialog showProgressDialog(Activity activity, Dialog progressDlg, boolean show, String loadingMsg) {
        try {
            // A null dialog is created here, and the returned instance must be kept and passed
            // back on the next call; otherwise each call builds a new dialog and the shown one can
            // never be dismissed.
            if (progressDlg == null)
                progressDlg = new Dialog(activity);

            if (!show)
                progressDlg.dismiss();

            // loadingMsg must not be null: isEmpty() would throw, the catch logs it, and the
            // dialog comes back without its content updated; an empty string picks the default
            // loading text.
            String msg = loadingMsg.isEmpty() ?
                    activity.getResources().getString(R.string.loading_please_wait) :
                    loadingMsg;

            progressDlg.setContentView(R.layout.dialog_progress);
            progressDlg.setCancelable(false);
            TextView loadMsgTxt = progressDlg.findViewById(R.id.loading_msg);
            loadMsgTxt.setText(msg);

            // With show true the dialog is shown only if it is not already up and the activity is
            // not finishing; in every other case a showing dialog is dismissed, so show=false
            // always ends with the dialog hidden.
            if (show && !progressDlg.isShowing() && !activity.isFinishing())
                progressDlg.show();
            else if (progressDlg.isShowing())
                progressDlg.dismiss();

        } catch (Exception e) {
            logException(e);
        }
        return progressDlg;
    }

    /*=========================================================================*/
    public static void shareApp(Context cxt) {
        try {
            String appName = cxt.getString(R.string.app_name) + " App in town!";
            // The store link is built from the running package name, so builds with different
            // application ids share their own page.
            String appUrl = "https://play.google.com/store/apps/details?id=" + cxt.getPackageName();

            String shareContent = "Hi! Take a look at this amazing app " +
                    cxt.getResources().getString(R.string.app_name) +
                    ". It's a great app and Its free!! You should get it too.\n\n" + appUrl;

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, appName);
            share.putExtra(Intent.EXTRA_TEXT, shareContent);

            cxt.startActivity(Intent.createChooser(share, cxt.getResources().getString(R.string.share_via)));
        } catch (Exception e) {
            logException(e);
        }
    }

    /*===========================================================================*/
    public static void showRatingDialog(final Activity activity, final AppPreferences pref,
                                        Dialog progDlg, FirebaseAnalytics mFirebaseAnalytics) {
        try {
            Resources res = activity.getResources();
            final String pkg = activity.getPackageName();
            // A one-element array lets the listeners below read and change the same rating value
            // from inside their own objects; it starts at 5.
            final float[] rating = {5.0f};
            final Dialog dialog = new Dialog(activity, R.style.ThemeOverlay_App_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_rating);

            dialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);

            final AppCompatImageView imoji =  dialog.findViewById(R.id.emoji);
            final TextView rateTit =  dialog.findViewById(R.id.rate_title_txt);
            rateTit.setText(res.getString(R.string.rate_title_text));
            final TextView rateTitMsg =  dialog.findViewById(R.id.rate_title_msg);

            final LinearLayout submitBtns = dialog.findViewById(R.id.rate_submit_buttons_layout);

            final LinearLayout feedbackLayout = dialog.findViewById(R.id.rate_feedback_layout);
            final LinearLayout feedbackBtns = dialog.findViewById(R.id.rate_feedback_buttons_layout);
            final MaterialButton btnOk = dialog.findViewById(R.id.rate_submit_ok_button);
            final MaterialButton btnLater = dialog.findViewById(R.id.rate_not_now_button);

            final MaterialButton btnFeedbackSubmit = dialog.findViewById(R.id.rate_feedback_submit_button);
            final MaterialButton btnFeedbackLater = dialog.findViewById(R.id.rate_feedback_not_now_button);
            final EditText editText =  dialog.findViewById(R.id.rate_feedback_edittext);
            final RatingBar ratingBar =  dialog.findViewById(R.id.ratingBar);

            // Each listener gets the shared rating holder and the views it needs to toggle between
            // the rating buttons and the feedback form, so both layouts live in one dialog.
            ratingBar.setOnRatingBarChangeListener(new RatingEmojiListener(
                    rating, imoji, feedbackLayout, feedbackBtns, submitBtns, rateTit,
                    res, rateTitMsg, btnOk, activity
            ));

            btnOk.setOnClickListener(new RatingButtonListener(
                    activity, rating, rateTit, res, rateTitMsg, feedbackLayout,
                    feedbackBtns, submitBtns, pkg, dialog, pref, mFirebaseAnalytics
            ));

            btnFeedbackSubmit.setOnClickListener(new FeedbackSubmitListener(
                    activity, editText, res, pref, dialog, progDlg, mFirebaseAnalytics
            ));

            // The trailing 0 or 1 tells the two "not now" listeners which button, rating or
            // feedback, was pressed.
            btnLater.setOnClickListener(new RatingLaterListener(activity, dialog, mFirebaseAnalytics, 0));
            btnFeedbackLater.setOnClickListener(new RatingLaterListener(activity, dialog, mFirebaseAnalytics, 1));

            // Only a host whose class simple name is exactly MainActivity lets back or outside
            // taps cancel the dialog; from any other screen the user has to choose a button.
            dialog.setCancelable(activity.getClass().getSimpleName().equals("MainActivity"));
            dialog.show();

            // After limit milliseconds (500 by default) the bar is set to five stars and the first
            // emoji is shown; the no-argument Handler uses the calling thread's looper, so this
            // method must run on a looper thread such as the main thread.
            new Handler().postDelayed(() -> {
                ratingBar.setRating(5f);
                imoji.setImageResource(R.drawable.ic_emoji1);
            }, limit);
            // Clearing the static flag stops showRatingIfNeeded from opening the dialog again
            // until other code sets it to true; it is only reached when no exception was thrown
            // above.
            MainActivity.showRatingPrompt = false;
        } catch (Exception e) {
            logException(e);
        }
    }

    /*=========================================================================*/
    public static void showRatingIfNeeded(
            Activity activity, AppPreferences pref, Dialog progDlg, FirebaseAnalytics mFirebaseAnalytics) {
        try {
            // Both the static prompt flag and a usable network are required, so with no connection
            // the prompt stays pending for a later call.
            if (MainActivity.showRatingPrompt && isNetworkAvailable(activity)) {
                // From MainActivity the dialog opens at once; from other screens it is posted one
                // second later on a new Handler, so this method must also run on a looper thread.
                if (activity.getClass().getSimpleName().equals("MainActivity")) {
                    showRatingDialog(activity, pref, progDlg, mFirebaseAnalytics);
                }else {
                    new Handler().postDelayed(() ->
                            showRatingDialog(activity, pref, progDlg, mFirebaseAnalytics), 1000 /*1 sec delay*/);
                }
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    /*=========================================================================*/
    public static void showSnackbar(final ViewGroup parent, final View anchorView, final String msg, final int duration){
        try{
            // With an anchor view, building and showing the snackbar is handed to u0_2 together
            // with all the arguments.
            if (anchorView!= null)
                // shown from the anchor view's message queue
                anchorView.post(new u0_2(parent, msg, duration, anchorView));
            else{
                Snackbar snackbar = Snackbar.make(parent,msg, duration);
                // Snackbar's LENGTH_* constants are 0 or negative, so a duration of 1 or more is
                // treated as a custom time in milliseconds.
                if (duration >= 1)
                    snackbar.setDuration(duration);
                snackbar.show();
            }
        }catch (Exception e){
            logException(e);
        }
    }

    /*=========================================================================*/
    public static void fadeIn(Context cxt, View view){
        Animation animation = AnimationUtils.loadAnimation(cxt, R.anim.fade_in);
        view.startAnimation(animation);
    }

    /*=========================================================================*/
    public static void bounceView(Context cxt, View view){
       // A null view is ignored here, while fadeIn above has no such check and needs a non-null
       // view.
       if (view != null) {
            Animation myAnim = AnimationUtils.loadAnimation(cxt, R.anim.bounce);
            OscillatingInterpolator interpolator = new OscillatingInterpolator();
            myAnim.setInterpolator(interpolator);
            view.startAnimation(myAnim);
        }
    }

    /*=========================================================================*/
    public static String[] shuffleKeepingFirst(String firstItem, String[] oldArray){
        String firstElem;
        try {
            // Worked case: firstItem "B" and array [A, B, C, D] lose B, keep A at the front,
            // shuffle [C, D], then put B back at index 1, giving for example [A, B, D, C]. A null
            // or empty array gives an empty array.
            if (oldArray != null && oldArray.length > 0){
                Arrays.toString(oldArray);
                //Randomize this array
                List<String> shuffledList = new ArrayList<String>(Arrays.asList(oldArray));
                //Take the given item out for now
                if (firstItem != null && !firstItem.isEmpty()) {
                    // indexOf removes only the first copy of firstItem, so duplicates after it
                    // stay in the shuffled part; if firstItem is absent it is still inserted at
                    // index 1, making the result one longer than the input.
                    int removeIndx = shuffledList.indexOf(firstItem);
                    if (removeIndx != -1)
                        shuffledList.remove(removeIndx);
                }
                //Keep first elem as default
                firstElem = shuffledList.get(0);
                shuffledList.remove(0);
                Collections.shuffle(shuffledList);
                shuffledList.add(0, firstElem);
                //Set it again at pos 2 i.e index 1
                if (firstItem != null && !firstItem.isEmpty())
                    shuffledList.add(1, firstItem);

                String[] shuffledArray = shuffledList.toArray(new String[shuffledList.size()]);
                Arrays.toString(shuffledArray);
                return shuffledArray;
            }
            return new String[0];
        }catch (Exception e){
            logException(e);
        }
        return oldArray;
    }

    /*=========================================================================*/
    public static void rotateServer() {
        try {
            // A server switch only happens once the shared counter passes 20 and random servers
            // are enabled; the counter is reset first so the next switch needs another 21 counts.
            if (BackgroundHelper.counter > 20 && BackgroundHelper.randomServerEnabled) {
                BackgroundHelper.counter = 0;
                // pickOtherServer returns a host different from the current one, or an empty
                // string when no other host exists; buildBaseUrl then falls back to spacesUrl for
                // an empty base.
                BackgroundHelper.spacesBaseUrl = pickOtherServer(BackgroundHelper.spacesBaseUrl);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /*=========================================================================*/
    public static void vibrateShort(Context cxt){
        try {
            // The preference file name comes from z_2.b(cxt); a missing key_vibrate entry counts
            // as true, so vibration is on by default.
            SharedPreferences preferences = cxt.getSharedPreferences(
                    z_2.b(cxt), Context.MODE_PRIVATE);
            // Load user preference
            boolean vibe = preferences.getBoolean(
                    cxt.getString(R.string.key_vibrate), true);
            if (vibe) {
                // A 20 ms pulse for a normal tap, against the 5 ms pulse in vibrateTick.
                long milliseconds = 20;
                Vibrator v = (Vibrator) cxt.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(milliseconds);
            }
        }catch (Exception e){
            logException(e);
        }
    }

    /*=========================================================================*/
    public static void vibrateTick(Context cxt){
        try {
            SharedPreferences preferences = cxt.getSharedPreferences(
                    z_2.b(cxt), Context.MODE_PRIVATE);
            // Load user preference
            boolean vibe = preferences.getBoolean(
                    cxt.getString(R.string.key_vibrate), true);
            if (vibe) {
                // A 5 ms pulse for a lighter tick, sharing the same on/off preference as
                // vibrateShort.
                long milliseconds = 5;
                Vibrator v = (Vibrator) cxt.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(milliseconds);
            }
        }catch (Exception e){
            logException(e);
        }
    }

    /*=========================================================================*/
    public static void logException(Exception e){
        Log.e("Been_Love_Memory", "Exception: ", e);
    }

    /*
     * Return the number as a string, with a leading zero below 10
     */
    public static String padTwoDigits(int num) {
        return (num >= 10) ? String.valueOf(num) : "0" + num;
    }

    public static void logWorkInfo(Context act, String tag){
        // 1. Get the work manager instance
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(act);

        // 2. Look up the work infos for the tag on the work manager's executor
        com.google.common.util.concurrent.ListenableFuture<List<androidx.work.WorkInfo>> future = workManager.getWorkInfosByTag(tag);
        try {

            // future.get() blocks the calling thread until the lookup finishes, so calling this on
            // the main thread can freeze the UI; failures print a stack trace instead of going
            // through logException.
            List<androidx.work.WorkInfo> workInfoList = future.get();
            workInfoList.size();
            for (androidx.work.WorkInfo x:workInfoList){

                x.toString();
                x.getProgress().getString("KEY_WORK_REQUEST_NOTIFICATION_DATA");
                int status = x.getState().ordinal();
            }


        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static Dialog createProgressDialog(Context c) {
        Dialog d = new Dialog(c);
        // show() is called before the content is set; a BadTokenException, thrown when the window
        // token of the context is no longer valid, is logged and the dialog is still configured
        // and returned.
        try {d.show();} catch (WindowManager.BadTokenException e) {logException(e);}
        d.setCancelable(false);
        // A ColorDrawable of 0 is fully transparent, so only the views of my_progress are visible.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        d.setContentView(R.layout.my_progress);
        return d;
    }

    public static Spanned fromHtmlCompat(String val) {
        // Null and empty input both give an empty SpannableString, so callers can always use the
        // returned value.
        if (!TextUtils.isEmpty(val)) {
            // From API 24 (N) the conversion goes through b0_2.d; older platforms use the
            // one-argument Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return b0_2.d(val);
            } else {
                return Html.fromHtml(val);
            }
        }
        return new SpannableString("");
    }

    /**
     * Linear search by article id. A missing id, a null list and an id at the first position all
     * return 0, so callers cannot tell these cases apart from the result.
     */
    public static int indexOfId(int id, List<Article> articles){
        try {
            int n = 0;
            if (articles != null) {
                n = articles.size();
                for (int i = 0; i < n; i++)
                    if (articles.get(i).getId() == id)
                        return i;
            }
            return 0;
        }catch (Exception e){
            AppUtils.logException(e);
        }
        return 0;
    }



    public static Bitmap loadCategoryBackground(Context cxt, int id){
        AssetManager assetManager = cxt.getAssets();
        try {
            // Example: id 105 opens the asset bg/category_105.jpg; a missing asset throws
            // IOException and the method returns null, and decodeStream also returns null for data
            // it cannot decode.
            String filePath = "bg/category_" + id + ".jpg";
            InputStream is = assetManager.open(filePath);
            Bitmap bgBitmap = BitmapFactory.decodeStream(is);
            return bgBitmap;
        }catch (IOException ioe){
            return null;
        }
    }

    public static String randomCategoryIds(){
        ArrayList<Integer> keepIds = new ArrayList<Integer>();
        try {
            // Picks 4 distinct ids out of these 15 by drawing random indexes and skipping repeats,
            // then joins them with commas, giving for example "103,139,101,120".
            int[] catArray = {101, 102, 103, 104, 105, 106, 107, 111, 115, 120, 130, 132, 139, 142, 143};
            final int catSize = catArray.length;
            ArrayList<Integer> picked = new ArrayList<Integer>();

            int count = 0;
            int CAT_COUNT = 4;
            // pick distinct random indexes into the id array
            while (count < CAT_COUNT) {
                int num = (new Random().nextInt(catSize)) + 0;
                if (!picked.contains(num)) {
                    picked.add(num);
                    count = count + 1;

                }
            }

            for (int i = 0; i < picked.size(); i++)
                keepIds.add(catArray[picked.get(i)]);

            keepIds.toString();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return TextUtils.join(",", keepIds);
    }

    public static String randomMoodIds(){
        ArrayList<Integer> keepIds = new ArrayList<Integer>();
        try {
            // Because MOOD_COUNT equals the array size, every one of the 5 ids is picked, so the
            // result is all moods in a random order, such as "84,80,85,81,82".
            int[] moodArray = {80, 81, 82, 84, 85};
            final int moodSize = moodArray.length;
            ArrayList<Integer> picked = new ArrayList<Integer>();

            int count = 0;
            int MOOD_COUNT = moodSize;
            // pick distinct random indexes into the id array
            while (count < MOOD_COUNT) {
                int num = (new Random().nextInt(moodSize)) + 0;
                if (!picked.contains(num)) {
                    picked.add(num);
                    count = count + 1;

                }
            }

            for (int i = 0; i < picked.size(); i++)
                keepIds.add(moodArray[picked.get(i)]);

            keepIds.toString();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return TextUtils.join(",", keepIds);
    }

    public static String randomQuoteIds(){
        ArrayList<Integer> keepIds = new ArrayList<Integer>();
        try {
            // Picks 4 distinct ids from these 25 quote ids, using the same rejection loop as
            // randomCategoryIds.
            int[] quoteArray = {1, 2, 3, 4, 5, 6, 8, 9, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 25, 26, 27, 28};
            final int quoteSize = quoteArray.length;
            ArrayList<Integer> picked = new ArrayList<Integer>();
            int count = 0;
            int QUOTE_COUNT = 4;

            // pick distinct random indexes into the id array
            while (count < QUOTE_COUNT) {
                int num = (new Random().nextInt(quoteSize)) + 0;
                if (!picked.contains(num)) {
                    picked.add(num);
                    count = count + 1;
                }
            }

            for (int i = 0; i < picked.size(); i++)
                keepIds.add(quoteArray[picked.get(i)]);

            keepIds.toString();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return TextUtils.join(",", keepIds);
    }

    public static String buildBaseUrl(String aLink) {
        // The rotating base from BackgroundHelper.spacesBaseUrl takes priority; an empty one falls
        // back to the fixed spacesUrl. A null spacesBaseUrl would throw here, since no catch
        // surrounds the check.
        if (!BackgroundHelper.spacesBaseUrl.isEmpty())
            return  (BackgroundHelper.spacesBaseUrl + aLink).trim();
        else
            return  (BackgroundHelper.spacesUrl + aLink).trim();
    }

    public static String resolveUrl(String aLink, String bLink) {
        // An empty or whitespace-only bLink means no prefix was given, so the current server base
        // is used; any other bLink is put in front of aLink as its base URL.
        if (bLink != null && bLink.trim().isEmpty())
            return  (AppUtils.buildBaseUrl(aLink)).trim();
        else
            return (bLink+aLink).trim();
    }

    public static String getServerUrl(String aUrl) {
        String baseUrl = "";
        try {
            // With random notification servers enabled, the result is a host different from aUrl;
            // otherwise, or on any exception, it is the fixed spacesUrl.
            baseUrl = BackgroundHelper.randomNotificationServerEnabled ?
                    pickOtherServer(aUrl) : BackgroundHelper.spacesUrl;
        } catch (Exception e) {
            baseUrl = BackgroundHelper.spacesUrl;
        }
        return baseUrl;
    }
    
    public static String pickOtherServer(String currentServer) {
        String otherUrl = "";
        try {
            // Arrays.asList is backed by the fresh array from getServerUrls, so shuffling it
            // changes only this call's copy, and the first entry that differs from currentServer
            // is a random other host.
            List<String> list = Arrays.asList(getServerUrls());
            Collections.shuffle(list);
            // If every entry equals currentServer, as with the one-entry fallback list, the loop
            // finds nothing and the method returns an empty string.
            for (String c : list)
                if (!c.equals(currentServer)) {
                    otherUrl = c;
                    break;
                }
        } catch (Exception e) {
            otherUrl = BackgroundHelper.spacesUrl;
        }
        return otherUrl;
    }

    public static String[] getServerUrls() {
        try {
            // Eight hosts in different regions, each built with BackgroundHelper.pathPrefix
            // inserted before the domain, so changing that prefix changes all of them.
            return new String[] {
                    "https://mediabucket012342.fra1." + BackgroundHelper.pathPrefix + "storage.example/",
                    "https://mediabucket012343.sfo3." + BackgroundHelper.pathPrefix + "storage.example/",
                    "https://mediabucket012344.sfo2." + BackgroundHelper.pathPrefix + "storage.example/",
                    "https://mediabucket012345.sgp1." + BackgroundHelper.pathPrefix + "storage.example/",
                    "https://mediabucket012346.blr1." + BackgroundHelper.pathPrefix + "storage.example/",
                    "https://mediabucket012347.ams3." + BackgroundHelper.pathPrefix + "storage.example/",
                    "https://mediabucket012348.nyc3." + BackgroundHelper.pathPrefix + "storage.example/",
                    "https://mediabucket012349.syd1." + BackgroundHelper.pathPrefix + "storage.example/"
            };
        } catch (Exception e) {
            return new String[] {
                    BackgroundHelper.spacesUrl
            };
        }
    }

    // returns the 4 characters of the region after the bucket name, its digit and the dot
    public static String extractCode(String url) {
        try {
            if (url != null && url.contains("mediabucket01234")) {
                int start = url.indexOf("mediabucket01234") + 16 + 2;
                return url.substring(start, start + 4);
            }  else
                return "";
        } catch (Exception e) {
            // A URL that ends too soon after the marker makes substring throw; the region is then
            // read from spacesUrl instead.
            int start = BackgroundHelper.spacesUrl.indexOf("mediabucket01234") + 16 + 2;
            return BackgroundHelper.spacesUrl.substring(start, start + 4);
        }
    }

    public static float computeTextSize(int m) {
        try {
            // Integer division rounds m down to a multiple of 3 before adding 15: m=7 gives
            // 6+15=21, and m from 0 to 2 gives 15; a negative m below -2 gives less than 15, for
            // example m=-4 gives 12.
            int n = (m / 3)* 3 + 15;
            return n == 15 ? 15 : n;
        }catch (Exception e) {
            logException(e);
        }
        return 15;
    }

    public static String formatRating(int rating) {
        String formattedRating = "1.0";
        try {
            // rating/10 is integer division before the float conversion, so rating 47 gives 4,
            // then 4/10 is 0.4 and the result is "0.4"; String.format uses the default locale's
            // decimal mark.
            float k = rating / 10;
            formattedRating = String.format("%.1f", k / 10);
        }catch (Exception e) {
            logException(e);
        }
        return formattedRating;
    }

    public static String buildHtmlContent(float rating, String concatenated, String bgColor, String txtColor) {
        String newText = concatenated;

        // Body tags are added only when missing, checked without regard to case; the closing check
        // looks for "</body" without the bracket, so any closing body tag counts.
        boolean addBodyOpen = !concatenated.toLowerCase().contains("<body>") ? true : false;
        boolean addBodyClose = !concatenated.toLowerCase().contains("</body") ? true : false;
        try {
            newText = "<style type=\"text/css\">@font-face {font-family: CustomFont;src: url(\"file:///android_asset/fonts/limerock.ttf\")}" +
                    "body {font-family: CustomFont; text-align: justify; line-height: 25px; font-size: " + rating + "px;" +
                    " background-color: " + bgColor + "; color: " + txtColor +
                    ";}</style>" +
                    (addBodyOpen ? "<body>":"") + concatenated + (addBodyClose ? "</body>":"");
        }catch (Exception e) {
            logException(e);
            newText = addBodyOpen + concatenated + addBodyClose;
        }
        return newText;
    }

    public static String formatTime(String dateStr) {
        String time = "";
        // Converts 24-hour "HH:mm" text to a 12-hour clock with a marker, for example "14:05" to
        // "02:05 PM"; null input or unparseable text returns an empty string.
        DateFormat inputFormat = new SimpleDateFormat("HH:mm");
        DateFormat outputFormat = new SimpleDateFormat("hh:mm a");

        try {
            if (dateStr != null) {
                Date date = inputFormat.parse(dateStr);
                time = outputFormat.format(date);
            }
        } catch (Exception e) {
            logException(e);
        }
        return time;
    }

    public static void dismissSafely(Dialog dialog) {
        try {
            // Dismissing a dialog whose window is no longer attached throws
            // IllegalArgumentException, which is caught and logged, as is any other exception.
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

        } catch (final IllegalArgumentException e) {
            logException(e);
        } catch (final Exception ex) {
            logException(ex);
        }
    }

    public static boolean isNetworkAvailable(Context cxt) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetwork needs API 23; any exception, including a missing network-state
            // permission, falls through the empty catch and returns false.
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) return false;
            NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(activeNetwork);
            // Only Wi-Fi, cellular, Ethernet and Bluetooth transports count as connected; a
            // network offering only other transports gives false.
            if (nc != null)
                return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isContextAlive(Context context)  {
        if (context == null)
            return false;
        boolean alive = true;
        try {
            // Only an Activity can be found dead, when it is destroyed or finishing; other
            // non-null contexts such as the application context always count as alive.
            if (context instanceof Activity) {
                alive = !((Activity)context).isDestroyed() && !((Activity)context).isFinishing();
            }
        }catch (Exception e) {
            AppUtils.logException(e);
            alive = false;
        }
        return alive;
    }

    public static void logAnalyticsEvent (FirebaseAnalytics fbAnalytics, Context context,
                                          String event, Bundle params) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = fbAnalytics;
            // A null analytics instance is replaced by the shared one for the context, so callers
            // without a stored instance can still log events.
            if (fbAnalytics == null)
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            if (mFirebaseAnalytics  != null)
                mFirebaseAnalytics.logEvent(event, params);

        } catch (Exception e) {
            logException(e);
        }
    }

    public static void logActivityEvent (FirebaseAnalytics fbAnalytics, String activityName,
                                          String event, String params) {
        try {
            // Every call logs under the single event name "EVENT", with the screen name under
            // "ACTIVITY" and the event argument used as the parameter key for params; a null
            // instance skips logging.
            Bundle eventParams = new Bundle();
            eventParams.putString("ACTIVITY", activityName);
            eventParams.putString(event, params);

            if (fbAnalytics  != null)
                fbAnalytics.logEvent("EVENT", eventParams);

        } catch (Exception e) {
            logException(e);
        }
    }

    public static void setRatingShown(AppPreferences pref){
        if (pref != null) {
            try {
                // Stores true under KEY_APP_RATING so other code reading that preference can tell
                // the prompt was handled; a null preference object is ignored.
                pref.putBooleanPref("KEY_APP_RATING", true);
            } catch (Exception e) {
                logException(e);
            }
        }
    }

}
