/*
 * Runs deferred steps for SideMenuActivity, chosen by mode. Modes 0 to 4 each do one small job:
 * show the articles layout, dismiss the loading dialog, advance the view pager, call c_2.R with
 * the activity's adContainer and adBanner, or set up the picture message view. Any other mode sets
 * up the dashboard. It may ask for notification access, shows and animates the notification icon,
 * and may show the rating card.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.memory.util.AppUtils;
import com.fuzzproductions.ratingbar.RatingBar;
import com.google.android.material.button.MaterialButton;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;

import listeners.RatingChangeListener;
import permissions.PermissionCompat;
import rating.RatingSubmitListener;

public final class SideMenuRunnable2 implements Runnable {

    public final int mode;
    public final SideMenuActivity activity;

    public SideMenuRunnable2(SideMenuActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void run() {
        switch (mode){
            case 0: {
                activity.articlesLayout.setVisibility(View.VISIBLE);
                break;
            }

            case 1: {
                AppUtils.dismissSafely(activity.loadingDialog);
                break;
            }

            case 2: {
                // The move is relative to the current page, so each run advances one page from
                // wherever the pager is.
                activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem()+1);
                break;
            }

            case 3: {
                com.bumptech.glide.c_2.R(activity, activity.adContainer, activity.adBanner, new MultiCallbackHandler(this));
                break;
            }

            case 4: {
                try{
                    activity.pictureMsgView = activity.findViewById(R.id.item_picture_msg_layout);
                    activity.todayPicQuoteImage = activity.findViewById(R.id.item_picture_msg_image);
                    activity.pictureMsgView.setOnClickListener(new DashboardClick(activity, 1));
                    // The picture message view is made visible and its background loaded only when
                    // IMAGE_PATH holds a non-empty path.
                    String path = activity.prefs.getStringPref("IMAGE_PATH", "");
                    if (path != null && path.length() > 0){
                        activity.pictureMsgView.setVisibility(View.VISIBLE);
                        activity.loadTodayPicQuoteBg();
                    }
                }catch (Exception e){ AppUtils.logException(e); }

                // This runs outside the try, so the loading dialog is dismissed even when finding
                // or binding the views fails.
                AppUtils.dismissSafely(activity.loadingDialog);

                break;
            }

            default: {
                // A result of 0 is PackageManager.PERMISSION_GRANTED, and any other value counts
                // as not granted.
                boolean granted = PermissionCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0;
                if (!granted) {
                    AppUtils.logActivityEvent(activity.analytics, activity.screenName, "DASHBOARD", "NOTIFICATION_PERM_FALSE");
                    // The access dialog is offered only while notificationInfoTapAllowed is false
                    // and the app has launched five times or fewer. The missing permission is
                    // logged either way.
                    if (!activity.notificationInfoTapAllowed && MainActivity.appLaunchCount <= 5){
                        try{
                            activity.secondaryDialog = new Dialog(activity, R.style.ThemeOverlay_App_Dialog);
                            activity.secondaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // The dialog cannot be closed with back or an outside tap, so the user
                            // has to use one of its three buttons, which are wired to
                            // DashboardClick modes 8, 9 and 10.
                            activity.secondaryDialog.setCancelable(false);
                            activity.secondaryDialog.setContentView(R.layout.dialog_notification_access);
                            activity.secondaryDialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
                            activity.secondaryDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);

                            MaterialButton allow_btn = activity.secondaryDialog.findViewById(R.id.dialog_notification_access_allow_btn);
                            MaterialButton no_btn = activity.secondaryDialog.findViewById(R.id.dialog_notification_access_notnow_btn);
                            AppCompatImageView close_btn = activity.secondaryDialog.findViewById(R.id.dialog_notification_access_close);

                            allow_btn.setOnClickListener(new DashboardClick(activity, 8));
                            no_btn.setOnClickListener(new DashboardClick(activity,9));
                            close_btn.setOnClickListener(new DashboardClick(activity,10));

                            activity.secondaryDialog.show();
                            AppUtils.logActivityEvent(activity.analytics, activity.screenName, "DASHBOARD", "NOT_DIALOG_SHOW");
                        }catch (Exception e){ AppUtils.logException(e); }
                    }
                }

                // This runs whether or not the permission is granted or the dialog is shown.
                activity.updateNotificationState(false);
                try{
                    if (activity.notificationIcon != null) {
                        activity.notificationIcon.setOnClickListener(new DashboardClick(activity, 6));
                        // Whenever the icon exists, KEY_AUTO_START_GIVEN is reset to false, and
                        // the icon's bounce is posted 3000 ms later on this thread's Handler.
                        activity.prefs.putBooleanPref("KEY_AUTO_START_GIVEN", false);
                        activity.notificationIcon.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(
                                new BounceAnimationRunnable(activity), 3000);
                    }
                }catch (Exception e) { AppUtils.logException(e); }

                try{
                    // sideMenuCard is static, so it is reassigned on each run even when the card
                    // stays hidden.
                    SideMenuActivity.sideMenuCard = (CardView) activity.findViewById(R.id.dashboard_rating_layout);
                    if (MainActivity.showDashboardRating && MainActivity.isConnected && !activity.ratingEnabled) {
                        int launchCount = MainActivity.appLaunchCount;
                        // Offer the rating card only on every second launch after the fifth
                        if (launchCount > 5 && launchCount % 2 == 0) {
                            SideMenuActivity.sideMenuCard.setVisibility(View.VISIBLE);
                            AppUtils.logActivityEvent(activity.analytics, activity.screenName, "RATING_TAP", "DASH_SHOW");
                            ((AppCompatImageView) activity.findViewById(R.id.dashboard_rating_close))
                                    .setOnClickListener(new DashboardClick(activity, 11));
                            MaterialButton submitBtn = activity.findViewById(R.id.dashboard_rate_submit_ok_button);
                            MaterialButton notNowBtn = activity.findViewById(R.id.dashboard_rate_not_now_button);
                            // The one-element array starts at 5.0, and the same array goes to both
                            // the rating listener and the submit listener, so they share one
                            // value.
                            float[] rating = {5.0f};
                            AppCompatImageView emojiView = activity.findViewById(R.id.dashboard_rating_emoji);
                            ((RatingBar) activity.findViewById(R.id.dashboard_rating_ratingBar))
                                    .setOnRatingBarChangeListener(new RatingChangeListener(activity, rating, emojiView, submitBtn));
                            submitBtn.setOnClickListener(new RatingSubmitListener(activity, 1, rating));
                            notNowBtn.setOnClickListener(new SideMenuClickListener(activity, 2));
                        }
                    }
                }catch (Exception e){
                    AppUtils.dismissSafely(activity.loadingDialog);
                    AppUtils.logException(e);
                }
                break;
            }
        }
    }
}
