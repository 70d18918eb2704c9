/*
 * Handles a Firestore query snapshot for the dashboard. On success it converts the documents to
 * Article objects on the UI thread, stores them in the static MainActivity.articles and asks the
 * activity to load them. Every path ends by dismissing the activity's loading dialog.
 */
package callbacks;

import com.galnonia.beenlovememory.activities.MainActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.models.Article;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import app.memory.util.AppUtils;

/**
 * Receives the dashboard's article query: the articles are kept in MainActivity.storyItems (so
 * the dashboard reuses them) and shown. A failed or empty query leaves the section as it is.
 */
public final class ArticlesSnapshotListener implements EventListener<QuerySnapshot> {
    public final SideMenuActivity activity;

    public ArticlesSnapshotListener(SideMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(final QuerySnapshot snapshot, FirebaseFirestoreException error) {
        // An error or a missing snapshot ends here without touching the stored articles. Only a
        // real error is logged.
        if (error != null || snapshot == null) {
            if (error != null) {
                AppUtils.logException(error);
            }
            AppUtils.dismissSafely(activity.loadingDialog);
            return;
        }
        // The conversion and the activity call are posted to the activity's UI thread, and the
        // dialog is dismissed there after the list is handled.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed conversion is caught here, so the dialog below is still dismissed.
                try {
                    ArrayList<Article> articles = new ArrayList<>();
                    for (Article article : snapshot.toObjects(Article.class)) {
                        if (article != null) {
                            articles.add(article);
                        }
                    }
                    if (!articles.isEmpty()) {
                        MainActivity.articles = articles;
                        activity.loadArticles();
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                AppUtils.dismissSafely(activity.loadingDialog);
            }
        });
    }
}
