/*
 * Handles the taps on the article detail screen, with one listener class serving four actions
 * chosen by the integer passed in at construction. Action 0 goes back. Action 1 opens a credit
 * dialog whose close icon and source text get CreditDialogClickListener instances. Action 2
 * toggles reading aloud through the activity's tts, isReadingAloud and ttsSupported fields, and
 * any other value shares the article source through a chooser. The dialog and share branches read
 * the static MainActivity.currentArticle, so it must be set before such a tap arrives.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.memory.util.AppUtils;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailArticleActivity;
import com.galnonia.beenlovememory.activities.MainActivity;

/**
 * actionId selects the branch in onClick, and every value other than 0, 1 and 2 falls through to
 * the share branch.
 */
public final class ArticleActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final DetailArticleActivity activity;

    public ArticleActionClickListener(DetailArticleActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        DetailArticleActivity detailArticleActivity = this.activity;
        switch (action) {
            case 0:
                AppUtils.vibrateShort(detailArticleActivity.activity);
                detailArticleActivity.onBackPressed();
                return;
            case 1:
                AppUtils.vibrateTick(detailArticleActivity.activity);
                AppUtils.fadeIn(detailArticleActivity.activity, view);
                try {
                    // Building the dialog sits in a try so that a failed inflation or view lookup
                    // is logged instead of ending the tap, and the VIEW_SOURCE event after the
                    // catch is logged either way.
                    final Dialog dialog = new Dialog(detailArticleActivity, R.style.ThemeOverlay_App_Dialog);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                    // setContentView for the dialog to show without a title bar.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_credit_article);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
                    dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);
                    AppCompatImageView imageView = (AppCompatImageView) dialog.findViewById(R.id.dialog_article_close);
                    TextView textView = (TextView) dialog.findViewById(R.id.dialog_article_author);
                    TextView textView2 = (TextView) dialog.findViewById(R.id.dialog_article_source);
                    // The author and source views keep their layout visibility unless the matching
                    // field is non-null and non-empty, and the author is trimmed before display.
                    if (!(MainActivity.currentArticle.getAuthor() == null || MainActivity.currentArticle.getAuthor().isEmpty())) {
                        textView.setText("Author: " + MainActivity.currentArticle.getAuthor().trim());
                        textView.setVisibility(View.VISIBLE);
                    }
                    if (!(MainActivity.currentArticle.getSrc() == null || MainActivity.currentArticle.getSrc().isEmpty())) {
                        // The source is wrapped in underline and italic tags and coloured so it
                        // reads as a link, while the tap on it is handled by the listener set
                        // below.
                        textView2.setText(AppUtils.fromHtmlCompat("Article Source: <u>" + "<i>" + MainActivity.currentArticle.getSrc()
                                + " </i></u>"));
                        textView2.setMovementMethod(LinkMovementMethod.getInstance());
                        textView2.setTextColor(detailArticleActivity.getResources().getColor(R.color.rating_color1));
                        textView2.setVisibility(View.VISIBLE);
                    }
                    // The close icon gets action 0, which dismisses, and the source text gets
                    // action 1, which opens the source screen; both are given this dialog
                    // instance.
                    imageView.setOnClickListener(new CreditDialogClickListener(detailArticleActivity, dialog, 0));
                    textView2.setOnClickListener(new CreditDialogClickListener(detailArticleActivity, dialog, 1));
                    dialog.show();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                AppUtils.logActivityEvent(detailArticleActivity.analytics, detailArticleActivity.screenTag,
                        "DETAIL_ARTICLE", "VIEW_SOURCE");
                com.bumptech.glide.c_2.U();
                return;
            case 2:
                AppUtils.vibrateShort(detailArticleActivity.activity);
                // There are three states: with no engine yet, one is created and reading does not
                // start, so that tap only initialises; while reading, playback stops and the icon
                // returns to speaker_on; otherwise reading starts and the icon becomes
                // speaker_off.
                boolean isReadingAloud = detailArticleActivity.isReadingAloud;
                TextToSpeech tts = detailArticleActivity.tts;
                if (tts == null) {
                    detailArticleActivity.initTextToSpeech();
                } else if (isReadingAloud) {
                    // The flag is cleared before stop, so the state reads as idle even when
                    // ttsSupported is false and stop is skipped.
                    detailArticleActivity.isReadingAloud = false;
                    if (detailArticleActivity.ttsSupported && tts != null) {
                        tts.stop();
                    }
                    detailArticleActivity.ttsImage.setImageResource(R.drawable.speaker_on);
                    AppUtils.logActivityEvent(detailArticleActivity.analytics, detailArticleActivity.screenTag,
                            "DETAIL_ARTICLE", "TTS_OFF");
                } else {
                    detailArticleActivity.isReadingAloud = true;
                    AppUtils.showSnackbar(detailArticleActivity.rootLayout, detailArticleActivity.adContainer,
                            detailArticleActivity.getString(R.string.please_wait_toast), -1);
                    detailArticleActivity.speakArticle();
                    detailArticleActivity.ttsImage.setImageResource(R.drawable.speaker_off);
                    AppUtils.logActivityEvent(detailArticleActivity.analytics, detailArticleActivity.screenTag,
                            "DETAIL_ARTICLE", "TTS_ON");
                }
                com.bumptech.glide.c_2.U();
                return;
            default:
                AppUtils.vibrateShort(detailArticleActivity.activity);
                try {
                    AppUtils.showSnackbar(detailArticleActivity.rootLayout, detailArticleActivity.adContainer,
                            detailArticleActivity.getString(R.string.share_waiting_msg), -1);
                    // Only the source link is shared as plain text, and any failure while building
                    // or starting the chooser shows the error snackbar and is logged.
                    String link = MainActivity.currentArticle.getSrc();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, link);
                    // createChooser shows the system picker each time, and the SHARE_CONTENT event
                    // is logged only if startActivity returns without throwing.
                    detailArticleActivity.startActivity(Intent.createChooser(intent,
                            detailArticleActivity.getResources().getString(R.string.share_via)));
                    AppUtils.logActivityEvent(detailArticleActivity.analytics,
                            detailArticleActivity.screenTag, "DETAIL_ARTICLE", "SHARE_CONTENT");
                } catch (Exception e) {
                    AppUtils.showSnackbar(detailArticleActivity.rootLayout, detailArticleActivity.adContainer,
                            detailArticleActivity.getString(R.string.error_msg), -1);
                    AppUtils.logException(e);
                }
                com.bumptech.glide.c_2.U();
                return;
        }
    }
}
