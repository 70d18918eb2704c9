/*
 * Handles popup-menu item taps for four screens, with mode deciding what data is cast to: 0 the
 * detail quote screen, 1 the main screen, 2 the notification list, and any other value an
 * ActionClickListener that carries a VideoAdapter and a Video. Each branch vibrates, matches the
 * item id, runs the action and logs an analytics event. The actions are opening the credit dialog,
 * navigating, editing or deleting an alarm, and watching, subscribing to or sharing a video. Every
 * path returns false.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.VideoAdapter;
import app.memory.util.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailQuoteImageActivity;
import com.galnonia.beenlovememory.activities.LoveCounterChooseBGActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.NotificationListActivity;
import com.galnonia.beenlovememory.activities.SettingsActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.models.Picture;
import com.galnonia.beenlovememory.models.Video;

public final class OptionsMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Picks the branch in onMenuItemClick, and with it the class data must have; a mismatch throws
     * ClassCastException.
     */
    public final int mode;
    public final Object data;

    public OptionsMenuClickListener(int mode, @NonNull Object data) {
        this.mode = mode;
        this.data = data;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (mode) {
            case 0:
                DetailQuoteImageActivity dq = (DetailQuoteImageActivity)data;
                AppUtils.vibrateShort(dq.activity);
                int id = item.getItemId();
                // Mode 0 handles only the info item; any other id returns after the vibration and
                // logs nothing.
                if (id == R.id.rightmenu_info) {
                    try {
                        // The dialog is built only when the shared image list has entries.
                        // Otherwise nothing is shown, but OPEN_CREDIT_INFO is still logged.
                        if (MainActivity.imageItems != null && MainActivity.imageItems.size() != 0) {
                            Dialog dialog = new Dialog(dq, R.style.ThemeOverlay_App_Dialog);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_credit_insta);

                            // Any exception while building the dialog, including a null window, is
                            // caught below and logged, and no dialog appears.
                            WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
                            window.windowAnimations = R.style.popup_window_animation;
                            dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);

                            TextView authorNameTxt = dialog.findViewById(R.id.credits_txt_author);
                            TextView imageIdTxt = dialog.findViewById(R.id.credits_img_id);

                            // storyPosition indexes the shared list; an out-of-range value throws
                            // inside the try, and no dialog appears.
                            Picture picture = (Picture) MainActivity.imageItems.get(dq.storyPosition);


                            int baseUrlIndex = picture.id;

                            String author = picture.getA();

                            // A non-empty author shows as a coloured, clickable name, underlined
                            // only when the author URL is non-empty. pendingText keeps that URL
                            // for CreditDialogClickListener2 mode 1, which opens it. An empty
                            // author hides the name view.
                            if (!author.isEmpty()) {
                                dq.pendingText = picture.getAu();
                                if (!dq.pendingText.isEmpty())
                                    authorNameTxt.setText(Html.fromHtml("<u>" + author + "</u>"));
                                else
                                    authorNameTxt.setText(Html.fromHtml(author));
                                authorNameTxt.setMovementMethod(LinkMovementMethod.getInstance());
                                authorNameTxt.setTextColor(dq.getResources().getColor(R.color.exit_button));
                                authorNameTxt.setVisibility(View.VISIBLE);
                            } else {
                                authorNameTxt.setVisibility(View.GONE);
                            }
                            // Example: a picture id of 42 gives img_42_ge.
                            String finalUrlId = "img_"+baseUrlIndex+"_ge";
                            imageIdTxt.setText(finalUrlId);
                            AppCompatImageView closeButton = dialog.findViewById(R.id.dialog_insta_close);
                            // The close button uses mode 0 to dismiss the dialog, and the author
                            // name uses mode 1 to open pendingText. Both listeners share this
                            // dialog instance.
                            closeButton.setOnClickListener(new CreditDialogClickListener2(dq, dialog, 0));
                            authorNameTxt.setOnClickListener(new CreditDialogClickListener2(dq, dialog, 1));

                            dialog.show();
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    AppUtils.logActivityEvent(dq.analytics, dq.logTag, "DETAIL_IMAGE_QUOTE", "OPEN_CREDIT_INFO");
                }
                return false;
            case 1:
                MainActivity mainActivity = (MainActivity)data;
                AppUtils.vibrateShort(mainActivity);
                int valu = item.getItemId();
                // Stays empty for ids not matched below, so no RIGHT_MENU event is logged for
                // them.
                String logEvent = "";
                if (valu == R.id.rightmenu_share) {
                    // Share and save-to-gallery both only call hideViews here; they differ just in
                    // the event logged.
                    mainActivity.hideViews();
                    logEvent = "SHARE_BACKGROUND";
                } else if (valu == R.id.rightmenu_savetogallery) {
                    mainActivity.hideViews();
                    logEvent = "TAKE_SCREENSHOT";
                } else if (valu == R.id.rightmenu_changewallpaper) {
                    boolean isRate = MainActivity.showRatingPrompt;
                    try {
                        // Started for a result with request code 111; a failed launch is caught
                        // and logged, and CHANGE_WALLPAPER is still recorded.
                        mainActivity.startActivityForResult(new Intent(mainActivity, LoveCounterChooseBGActivity.class), 111);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    logEvent = "CHANGE_WALLPAPER";
                } else if (valu == R.id.rightmenu_changetoptitle) {
                    logEvent = "TOP_HEADER";
                    // clickedSide is set to TOP_HEADER before the static nickname dialog opens for
                    // this activity.
                    mainActivity.clickedSide = "TOP_HEADER";
                    MainActivity.showNicknameDialog(mainActivity);
                } else if (valu == R.id.rightmenu_settings) {
                    Intent intent = new Intent(mainActivity, SettingsActivity.class);
                    mainActivity.startActivity(intent);
                    logEvent = "SETTINGS";
                }  else if (valu == R.id.rightmenu_quotes_msgs) {
                    Intent intent = new Intent(mainActivity, SideMenuActivity.class);
                    mainActivity.startActivity(intent);
                    // The same slide-from-right animation is passed for both the enter and exit
                    // transitions.
                    mainActivity.overridePendingTransition(R.anim.anim_slide_from_right, R.anim.anim_slide_from_right);
                    logEvent = "QUOTES & MESSAGES";
                }
                if (!logEvent.isEmpty()) {
                    // The main screen logs with its screenName under RIGHT_MENU.
                    AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "RIGHT_MENU", logEvent);
                }
                return false;
            case 2:
                NotificationListActivity nla = (NotificationListActivity)data;
                AppUtils.vibrateShort(nla.activity);
                int itemId = item.getItemId();
                FirebaseAnalytics firebaseAnalytics;
                String screenName;
                String action;
                if (itemId == R.id.notification_option_edit) {
                    // Edit delegates to a static helper on NotificationListActivity and logs
                    // EDIT_ALARM.
                    NotificationListActivity.editAlarmTime(nla);
                    firebaseAnalytics = nla.firebaseAnalytics;
                    screenName = nla.screenName;
                    action = "NOTIFICATION_LIST";
                    AppUtils.logActivityEvent(firebaseAnalytics, screenName, action, "EDIT_ALARM");
                } else if (itemId == R.id.notification_option_delete) {
                    // Delete removes the alarm, calls the adapter's d(), posts
                    // NotificationListRunnable with code 2 for 1000 ms later, shows a snackbar and
                    // logs DELETE_ALARM.
                    nla.deleteAlarm();
                    nla.adapter.d();
                    // As after a saved time, the switches act again once the list is redrawn.
                    new Handler().postDelayed(new NotificationListRunnable(nla, 2), 1000L);
                    AppUtils.showSnackbar(nla.notificationListLayout, nla.recyclerView, "Notification removed", Snackbar.LENGTH_SHORT);
                    firebaseAnalytics = nla.firebaseAnalytics;
                    screenName = nla.screenName;
                    action = "NOTIFICATION_LIST";
                    AppUtils.logActivityEvent(firebaseAnalytics, screenName, action, "DELETE_ALARM");
                }
                    // Unmatched ids in mode 2 just break to the shared return false.
                    break;
            default:
                // In this mode data is an ActionClickListener: its target is the VideoAdapter and
                // its extra is the tapped Video.
                ActionClickListener wrapper = (ActionClickListener)data;
                VideoAdapter adapter = (VideoAdapter) wrapper.target;
                AppUtils.vibrateShort(adapter.context);
                int itemId1 = item.getItemId();
                String logActionOption;
                if (itemId1 == R.id.ytube_option_watch) {
                    Video video = (Video) wrapper.extra;
                    String url = video.getUrl();
                    String videoName = video.getVideoName();
                    try {
                        // Opens the video URL through a chooser titled Open With.
                        Intent intent = Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(url)), "Open With");
                        adapter.context.startActivity(intent);
                        // The toast preference is written only when showLikeToast is false, and
                        // only after startActivity succeeds; a throw skips both it and the
                        // VIDEO_WATCH event.
                        if (!adapter.showLikeToast) {
                            adapter.prefs.putBooleanPref("KEY_VIDEO_LIKE_SHARE_WATCH_TOAST", true);
                        }
                        AppUtils.logActivityEvent(adapter.analytics, adapter.logTag, "VIDEO_WATCH", videoName);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    logActionOption = "WATCH";
                }  else if (itemId1 == R.id.ytube_option_subscribe) {
                    Video video = (Video) wrapper.extra;
                    String subscribeUrl = video.getSubscribeUrl();
                    try {
                        // Subscribe opens its URL directly with no chooser and logs no per-video
                        // event.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(subscribeUrl));
                        adapter.context.startActivity(intent);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    logActionOption = "SUBSCRIBE";
                } else if (itemId1 == R.id.ytube_option_share) {
                    Video video = (Video) wrapper.extra;
                    String url = video.getUrl();
                    String videoName = video.getVideoName();
                    try {
                        // Shares the video URL as plain text through a chooser titled with the
                        // share_via string.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", url);
                        Context context = adapter.context;
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
                        AppUtils.logActivityEvent(adapter.analytics, adapter.logTag, "VIDEO_SHARE", videoName);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    logActionOption = "SHARE";
                } else {
                    // Unknown ids return early, so VIDEO_BUTTONS is logged only for the three
                    // handled options.
                    return false;
                }
                // Logged even when the option's intent failed and its exception was caught.
                AppUtils.logActivityEvent(adapter.analytics,adapter.logTag, "VIDEO_BUTTONS", logActionOption);
        }
        return false;
    }
}
