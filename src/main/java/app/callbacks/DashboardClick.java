/*
 * Handles every tap on the SideMenuActivity dashboard and its dialogs with one listener class,
 * where the action number selects the branch. Most branches give haptic feedback, carry out the
 * action, then record an analytics event under the activity's screenName. Branches share state
 * through the activity. Actions 8 to 10 need secondaryDialog to exist, and actions 12 and 13 need
 * noNetworkDialog. Preferences, todayQuote and the static lists on MainActivity are read or
 * replaced before other screens start.
 */
package app.callbacks;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.app.ActivityCompat;
import com.google.android.material.button.MaterialButton;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.DetailQuoteImageActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.NotificationListActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.models.Picture;

import app.memory.util.AppUtils;
import app.tasks.TaskRunnable;
import db.query.DetailsQuery;
import app.listeners.ActionCallback;

import java.util.ArrayList;

/**
 * The action number maps each dashboard control to its branch. Actions 3, 4 and 5 are attached to
 * the share dialog buttons built in action 2, so activity.extraDialog exists before they run.
 */
public final class DashboardClick implements View.OnClickListener {
    /**
     * Fixed at construction; values outside 0 to 14 fall through to the back-press branch.
     */
    public final int action;
    /**
     * Owner of the dialogs, preferences and analytics handle that every branch uses.
     */
    public final SideMenuActivity activity;

    public DashboardClick(SideMenuActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AppUtils.vibrateShort(activity);
                activity.getClass();
                try {
                    // The cached list is swapped for an empty one only when one already exists,
                    // before the detail screen can open.
                    if (MainActivity.cachedList != null) {
                        MainActivity.cachedList = new ArrayList<>();
                    }

                    // Today's quote opens directly when it has text; otherwise it is fetched
                    // first.
                    if (activity.todayQuote != null && activity.todayQuote.getDescription() != null && !activity.todayQuote.getDescription().isEmpty()) {

                        // Appending "" turns the id into a String for the STORY_ID extra.
                        String storyId = activity.todayQuote.getId() + "";
                        String description = activity.todayQuote.getDescription();
                        String storyRead = activity.todayQuote.getRead();
                        String storyFavourite = activity.todayQuote.getFavourite();

                        Intent intent = new Intent(activity, DetailActivity.class);
                        intent.putExtra("STORY_POS", 0);
                        intent.putExtra("STORY_DESCRIPTION", description);
                        intent.putExtra("STORY_ID", storyId);
                        intent.putExtra("STORY_READ", storyRead);
                        intent.putExtra("STORY_FAVOURITE", storyFavourite);

                        activity.startActivity(intent);
                    } else {

                        // Without a usable quote, the loading dialog is shown while the details
                        // query runs; a SideMenuResultCallback with mode 0 receives the result,
                        // and a SideMenuRunnable2 with action 1 runs 500 ms later.
                        activity.loadingDialog.show();
                        ((ActionCallback) activity.listenerTask.target).submit(
                                new DetailsQuery("4,5,8,18,26,52,53,55,56", new SideMenuResultCallback(activity, 0),
                                        1)
                        );

                        new Handler().postDelayed(new SideMenuRunnable2(activity, 1), 500);
                    }

                } catch (Exception e) {
                    // Any failure is only logged, so the analytics event below is still recorded.
                    AppUtils.logException(e);
                }

                if (com.bumptech.glide.c_2.u) {
                    com.bumptech.glide.c_2.H = (int) com.bumptech.glide.c_2.z;
                }


                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "DASHBOARD", "TODAYS_TEXT_QUOTE_TAP");
                break;
            case 1:
                AppUtils.vibrateShort(activity);

                // The last saved picture quote is rebuilt from preferences, with every field
                // defaulting to an empty string.
                String imageId = activity.prefs.getStringPref("IMAGE_ID", "");
                if (imageId.isEmpty()) {
                    break;
                }
                String imageAuthor = activity.prefs.getStringPref("IMAGE_AUTHOR", "");;
                String authorUrl = activity.prefs.getStringPref("IMAGE_AUTHOR_URL", "");;
                String imagePath = activity.prefs.getStringPref("IMAGE_PATH", "");;

                // The list is replaced by a one-item list, so the STORY_POS of 0 passed below
                // selects this picture.
                MainActivity.imageItems = new ArrayList<>();

                Picture picture = new Picture();
                // IMAGE_ID is non-empty here; a tap before it was ever saved returns earlier.
                picture.setId(Integer.parseInt(imageId));
                picture.setP(imagePath);
                picture.setA(imageAuthor);
                picture.setAu(authorUrl);
                picture.setFavourite("0");

                MainActivity.imageItems.add(picture);
                String serveUrl = AppUtils.getServerUrl("");

                Intent intent = new Intent(activity, DetailQuoteImageActivity.class);
                intent.putExtra("STORY_POS", 0);
                intent.putExtra("IS_FROM_NOTIFICATION", true);
                intent.putExtra("SERVE_URL", serveUrl);
                activity.startActivity(intent);

                com.bumptech.glide.c_2.U();

                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "DASHBOARD", "TODAYS_PIC_QUOTE");
                break;
            case 2:
                AppUtils.vibrateShort(activity);
                // The rate button's tag holds a drawable resource id that picks the branch: the
                // rating icon opens the rating dialog, the share icon opens the share dialog, and
                // any other value does nothing beyond the call at the end.
                int tagImage = (int) activity.rateButton.getTag();
                String s = activity.screenName;
                if (tagImage == R.drawable.rate_icon) {
                    AppUtils.logActivityEvent(activity.analytics, s, "DASHBOARD", "RATING_TAP");

                    AppUtils.showRatingDialog(activity, activity.prefs, activity.loadingDialog, activity.analytics);
                } else if (tagImage == R.drawable.ic_share_app) {
                    try {
                        // Stored on the activity so actions 4 and 5, which receive only the
                        // activity, can dismiss it.
                        activity.extraDialog = new Dialog(activity, R.style.ThemeOverlay_App_Dialog);
                        activity.extraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable, so back presses and outside taps leave it open; its
                        // buttons are the way out.
                        activity.extraDialog.setCancelable(false);
                        activity.extraDialog.setContentView(R.layout.dialog_share_app_friends);
                        activity.extraDialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
                        activity.extraDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
                        AppCompatImageView closeDialogButton = (AppCompatImageView) activity.extraDialog.findViewById(R.id.share_friends_close);
                        AppCompatImageView iconShareFriends = (AppCompatImageView) activity.extraDialog.findViewById(R.id.share_friends_icon);
                        MaterialButton shareFriendsButton = (MaterialButton) activity.extraDialog.findViewById(R.id.share_button_id);
                        MaterialButton shareNoThanksButton = (MaterialButton) activity.extraDialog.findViewById(R.id.share_no_thanks_id);

                        shareFriendsButton.setOnClickListener(new DashboardClick(activity, 3));
                        shareNoThanksButton.setOnClickListener(new DashboardClick(activity, 4));
                        closeDialogButton.setOnClickListener(new DashboardClick(activity, 5));

                        activity.extraDialog.show();
                        //-------Like animations
                        ObjectAnimator animator = ObjectAnimator.ofFloat(iconShareFriends, "translationY", -35f);
                        // Moves the icon 35 pixels up over one second, starting 600 ms after the
                        // dialog is shown.
                        animator.setDuration(1000L);
                        animator.setStartDelay(600L);
                        animator.start();
                        //--------Animation ends
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    // Logged whenever the share branch runs, even if building the dialog threw.
                    AppUtils.logActivityEvent(activity.analytics, s, "SHARE_APP_TAP", "TAP");


                }
                com.bumptech.glide.c_2.U();
                break;

            case 3:
                AppUtils.vibrateTick(activity);
                AppUtils.shareApp(activity);
                // prefs is null-checked here; the flag is set both after sharing and on No thanks,
                // but not when the dialog is closed.
                if (activity.prefs != null) {
                    activity.prefs.putBooleanPref("KEY_SHARE_APP_WITH_FRIENDS", true);
                }
                // A TaskRunnable with action 19 that holds this listener runs one second after the
                // share starts.
                new Handler().postDelayed(new TaskRunnable(19, this), 1000);

                com.bumptech.glide.c_2.U();
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "SHARE_APP_TAP", "TRUE");
                break;
            case 4:
                AppUtils.vibrateTick(activity);
                activity.extraDialog.dismiss();
                if (activity.prefs != null) {
                    activity.prefs.putBooleanPref("KEY_SHARE_APP_WITH_FRIENDS", true);
                }
                com.bumptech.glide.c_2.U();
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "SHARE_APP_TAP", "NO_THANKS");
                break;

            case 5:
                AppUtils.vibrateTick(activity);
                activity.extraDialog.dismiss();

                com.bumptech.glide.c_2.U();
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "SHARE_APP_TAP", "CLOSE");
                break;

            case 6:
                AppUtils.vibrateTick(activity);
                Intent notificationIntent = new Intent(activity, NotificationListActivity.class);
                activity.startActivity(notificationIntent);
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "DASHBOARD", "REMINDER_ICON_TAP");
                com.bumptech.glide.c_2.U();
                break;
            case 7:
                AppUtils.vibrateShort(activity);
                // Request Notification Permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Request code 111 lets the activity's permission-result handler tell this
                    // request apart from the dialog's request with code 222.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 111);
                } else {
                    // Permission is already granted on older versions of Android
                        activity.updateNotificationState(true);

                }
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "NOT_SQUARE_LAYOUT", "ALLOW");
                break;

            case 8:

                AppUtils.vibrateTick(activity);
                // The dialog is dismissed before the permission request so the system prompt is
                // not shown over it.
                activity.secondaryDialog.dismiss();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 222);
                } else {
                    // Permission is already granted on older versions of Android
                    activity.updateNotificationState(true);
                }
                // Recorded both in preferences and on the activity field right away, whatever the
                // permission outcome that arrives later.
                activity.prefs.putBooleanPref("KEY_NOTIFICATION_INFO_DIALOG_ALLOW_TAP", true);

                activity.notificationInfoTapAllowed = true;
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "DASHBOARD", "NOT_DIALOG_ALLOW");
                break;
            case 9:
                AppUtils.vibrateTick(activity);
                activity.secondaryDialog.dismiss();
                com.bumptech.glide.c_2.U();
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "DASHBOARD", "NOT_DIALOG_CANCEL");
                break;
            case 10:
                AppUtils.vibrateTick(activity);
                // Unlike the cancel branch, close skips the call to c_2.U.
                activity.secondaryDialog.dismiss();

                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "DASHBOARD", "NOT_DIALOG_CLOSE");
                break;
            case 11:
                AppUtils.vibrateShort(activity);
                // Hides the card through the static field on SideMenuActivity; this listener never
                // shows it again.
                SideMenuActivity.sideMenuCard.setVisibility(View.GONE);
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "RATING_TAP", "DASH_CLOSE");
                break;
            case 12:
                // Action 12 closes the no-network dialog before retrying with reason TRY_AGAIN,
                // whereas action 14 retries with RETRY and leaves any dialog untouched; neither
                // vibrates nor logs here.
                activity.noNetworkDialog.dismiss();
                SideMenuActivity.checkNetworkAndRetry(activity, "TRY_AGAIN");
                break;

            case 13:
                AppUtils.vibrateTick(activity);
                activity.noNetworkDialog.dismiss();
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "NO_NETWORK", "CLOSE");
                break;
            case 14:
                SideMenuActivity.checkNetworkAndRetry(activity, "RETRY");
                break;
            default:
                // Any other action number behaves as a back press.
                AppUtils.vibrateTick(activity);
                activity.onBackPressed();
                break;
        }
    }
}
