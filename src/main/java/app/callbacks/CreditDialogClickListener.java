/*
 * Handles taps inside the article credit dialog built by ArticleActionClickListener. Action 0, the
 * close icon, dismisses the dialog, and any other value, the source text, opens
 * ArticleSourceActivity for the current article. Both paths vibrate and log a DETAIL_ARTICLE
 * analytics event.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.memory.util.AppUtils;
import app.tasks.TaskRunnable;

import com.galnonia.beenlovememory.activities.ArticleSourceActivity;
import com.galnonia.beenlovememory.activities.DetailArticleActivity;
import com.galnonia.beenlovememory.activities.MainActivity;

public final class CreditDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final DetailArticleActivity activity;
    public final Dialog dialog;

    public CreditDialogClickListener(DetailArticleActivity activity, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AppUtils.vibrateTick(this.activity.activity);
                this.dialog.dismiss();
                AppUtils.logActivityEvent(this.activity.analytics, this.activity.screenTag, "DETAIL_ARTICLE",
                        "CREDIT_DIALOG_CLOSE");
                return;
            default:
                AppUtils.vibrateTick(this.activity.activity);
                // The source screen receives the URL and title of the static
                // MainActivity.currentArticle, plus SHOW_SOURCE set to true.
                Intent intent = new Intent(this.activity.activity, ArticleSourceActivity.class);
                intent.putExtra("SOURCE_URL", MainActivity.currentArticle.getSrc());
                intent.putExtra("SOURCE_TITLE", MainActivity.currentArticle.getTitle());
                intent.putExtra("SHOW_SOURCE", true);
                this.activity.startActivity(intent);
                // One second after the new screen starts, a TaskRunnable with code 14 and this
                // listener runs on the current thread's looper; the dialog is not dismissed
                // directly here.
                new Handler().postDelayed(new TaskRunnable(14, this), 1000);
                AppUtils.logActivityEvent(this.activity.analytics, this.activity.screenTag, "DETAIL_ARTICLE",
                        "CREDIT_OPEN_SOURCE");
                return;
        }
    }
}
