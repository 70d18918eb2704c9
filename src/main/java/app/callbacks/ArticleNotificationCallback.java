/*
 * Delivers the completion of an i_2 task to an activity chosen by the type fixed at construction.
 * Types 0 and 1 go to ArticlesListActivity.onLoadMoreResult, and types 2 and 3 go to
 * onInitialFetchResult. Any other type treats the target as MainActivity and handles an article
 * opened from a notification. That path reads the first entry of the result into the static
 * MainActivity.currentArticle, then either opens DetailArticleActivity or shows an error snackbar,
 * logs a NOTIFICATION_TAP event and dismisses the loading dialog. Each branch casts the target, so
 * the type must match the activity passed in or a ClassCastException is thrown.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.ArticlesListActivity;
import com.galnonia.beenlovememory.activities.DetailArticleActivity;
import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.models.Article;

import app.memory.util.AppUtils;
import q7.d_2;
import q7.i_2;

import java.util.Iterator;
import java.util.Objects;

public final class ArticleNotificationCallback implements d_2 {
    /**
     * Selects the switch branch in a(), and so also decides which activity class target is cast
     * to.
     */
    public final int type;
    public final f.n_2 target;

    public ArticleNotificationCallback(f.n_2 baseActivity, int type) {
        this.type = type;
        this.target = baseActivity;
    }

    @Override
    public final void a(i_2 futureTask2) {
        int type = this.type;
        f.n_2 baseActivity = this.target;
        switch (type) {
            case 0:
                ((ArticlesListActivity) baseActivity).onLoadMoreResult(futureTask2);
                break;
            case 1:
                ((ArticlesListActivity) baseActivity).onLoadMoreResult(futureTask2);
                break;
            case 2:
                ((ArticlesListActivity) baseActivity).onInitialFetchResult(futureTask2);
                break;
            case 3:
                ((ArticlesListActivity) baseActivity).onInitialFetchResult(futureTask2);
                break;
            default:
                MainActivity mainActivity = (MainActivity) baseActivity;
                String notInfo = "ARTICLE";

                // The article is handled only when q() is true and the result holds at least one
                // entry; otherwise the else branch reports the error.
                if (futureTask2.q() && ((ga.y_2) futureTask2.m()).size() >= 1) {
                    ga.y_2 snapshot = (ga.y_2) futureTask2.m();
                    // The return at the end of the body means only the first entry is used, even
                    // when the result holds several.
                    for (Iterator it = snapshot.iterator(); it.hasNext(); ) {
                        ga.x_2 entry = (ga.x_2) it.next();
                        Objects.toString(entry.b());
                        MainActivity.currentArticle = (Article) entry.e();

                        // An article with no title or no content counts as an error, and the tap
                        // is logged as ARTICLE_ERR instead of ARTICLE.
                        if (MainActivity.currentArticle == null || MainActivity.currentArticle.title.isEmpty() || MainActivity.currentArticle.content.isEmpty()) {
                            notInfo = "ARTICLE_ERR";
                            AppUtils.showSnackbar(mainActivity.mainLayout, mainActivity.adContainer, mainActivity.getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
                        } else {
                            // Forwards the SERVE_URL extra of MainActivity's launch intent, or an
                            // empty string when that intent has none.
                            String serveUrl = mainActivity.getIntent().hasExtra("SERVE_URL") ? mainActivity.getIntent().getStringExtra("SERVE_URL") : "";
                            Intent intent = new Intent(mainActivity, (Class<?>) DetailArticleActivity.class);
                            intent.putExtra("SERVE_URL", serveUrl);
                            intent.putExtra("IS_FROM_NOTIFICATION", true);
                            mainActivity.startActivity(intent);
                        }

                        AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "NOTIFICATION_TAP", notInfo);
                        // The loading dialog is dismissed on both outcomes, after the event is
                        // logged.
                        AppUtils.dismissSafely(mainActivity.loadingDialog);
                        return;
                    }
                } else {
                    AppUtils.dismissSafely(mainActivity.loadingDialog);
                    AppUtils.showSnackbar(mainActivity.mainLayout, mainActivity.adContainer, mainActivity.getResources().getString(R.string.error_msg), Snackbar.LENGTH_SHORT);
                    AppUtils.logActivityEvent(mainActivity.analytics, mainActivity.screenName, "NOTIFICATION_TAP", "ARTICLE_ERR");
                }

                break;
        }
    }
}
