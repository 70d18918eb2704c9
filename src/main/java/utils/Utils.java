package utils;

import android.content.Context;
import android.view.View;

import com.galnonia.beenlovememory.models.Article;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.memory.util.AppUtils;

/** The app's helpers (AppUtils) under the name some callbacks use, with a few more of their own. */
public abstract class Utils extends AppUtils {

    /**
     * Private constructor: the class serves only through its static methods.
     */
    private Utils() {
    }

    /** Position of the article with the given id in the list, 0 when it is not there. */
    @SuppressWarnings("unchecked")
    public static int findIndexById(int id, List articles) {
        // The cast is unchecked; a non-Article element fails only where indexOfId reads it.
        return indexOfId(id, (List<Article>) articles);
    }

    /** Logs "event" with "label" under the screen's name. */
    public static void logAnalyticsEvent(FirebaseAnalytics analytics, String screenName, String event, String label) {
        logActivityEvent(analytics, screenName, event, label);
    }

    /** Tap feedback before a screen opens. */
    public static void onNavigate(Context context) {
        vibrateShort(context);
    }

    /** Tap feedback for a settings choice. */
    public static void onUserAction(Context context) {
        vibrateShort(context);
    }

    /** A failed request: the loading indicator is hidden. */
    public static void onRequestFailed(Object loadingIndicator) {
        try {
            // instanceof is false for null, so a missing indicator is skipped.
            if (loadingIndicator instanceof View) {
                ((View) loadingIndicator).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Logged only, so the failure path itself never throws.
            logException(e);
        }
    }
}
