/*
 * Reacts to a finished FutureTask2 in one of two ways chosen by kind. For 0 and 1 it unregisters
 * the TimeoutCallback held in arg from the owner. For any other kind it reads a successful fetch's
 * values from the RemoteConfig in arg and pushes them into the MainActivity owner, static fields
 * on MainActivity, BackgroundHelper and c_2, and the activity's preferences. The apply path keeps
 * a fixed order: plain flags and limits, then ad visibility, server URLs, the picture quote set,
 * and last three JSON app lists filtered by the content rating read earlier. Each JSON section has
 * its own try/catch, so a malformed value is logged and skips only that section.
 */
package app.remoteconfig;

import android.util.DisplayMetrics;
import android.view.View;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.measurement.e6_2;
import com.galnonia.beenlovememory.activities.MainActivity;
import app.callbacks.ImagePickResultHandler;
import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;
import config.RemoteConfig;
import registry.CallbackRegistry;
import tasks.FutureTask2;
import tasks.ResultCallback;
import tasks.TimeoutCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Слушатель завершения задачи: снимает регистрацию ожидающих задач
 * либо применяет полученные удаленные флаги.
 */
public final class ConfigApplier implements ResultCallback {
    /**
     * Chooses the branch in onComplete; kinds 0 and 1 never look at the task, so they run whether
     * or not it succeeded.
     */
    public final int kind;
    /**
     * Its expected type depends on kind: gx for 0, CallbackRegistry for 1, MainActivity otherwise;
     * any other type fails with ClassCastException when onComplete casts it.
     */
    public final Object owner;
    /**
     * A TimeoutCallback for kinds 0 and 1, and the RemoteConfig to read for every other kind.
     */
    public final Object arg;

    /**
     * Основной конструктор
     * @param owner Владелец(Хост)
     * @param kind Тип действия: 0 и 1 снимают регистрацию, остальные применяют флаги
     * @param arg Аргумент
     */
    public ConfigApplier(Object owner, int kind, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void onComplete(FutureTask2 task) {
        switch (kind) {
            case 0:
                ((gx) owner).z.remove((TimeoutCallback) arg);
                return;
            case 1:
                CallbackRegistry registry = (CallbackRegistry) owner;
                Object obj = arg;
                TimeoutCallback callback = (TimeoutCallback) obj;
                // Removal happens under the registry's lock so it cannot interleave with other
                // code that touches callbacks while holding the same lock.
                synchronized (registry.lock) {
                    registry.callbacks.remove(callback);
                }
                return;
            default:
                // An unsuccessful task is ignored, so every field and preference keeps its
                // previous value.
                if (task.isSuccessful()) {
                    // The result is unboxed, so a successful task must deliver a non-null Boolean.
                    boolean success = (Boolean) task.getResult();
                    RemoteConfig cfg = (RemoteConfig) arg;
                    boolean adMobEnabled = cfg.getBoolean("ADMOB_ENABLED");
                    boolean interstitialEnabled = cfg.getBoolean("INTERSTITIAL_ADS_ENABLED");
                    boolean rewardedEnabled = cfg.getBoolean("REWARDED_ADS_ENABLED");
                    boolean nativeEnabled = cfg.getBoolean("NATIVE_ARTICLES_ADS_ENABLED");
                    long nativePercent = cfg.getLong("NATIVE_ADS_PERCENTAGE");
                    long interstitialCount = cfg.getLong("INTERSTITIAL_ADS_COUNT");
                    MainActivity activity = (MainActivity) owner;

                    // These flags are written straight onto the activity and static fields as each
                    // key is read, before any of the guarded steps below.
                    activity.moreAppsAlertEnabled = cfg.getBoolean("MORE_APPS_ALERT_ENABLED");
                    MainActivity.showDashboardRating = cfg.getBoolean("DASHBOARD_RATING_LAYOUT_SHOW");
                    String pictureQuoteSets = cfg.getString("PIC_ARRAY_NEW");
                    String instaPage = cfg.getString("INSTA_PAGE");
                    String pendingImageNotTime = cfg.getString("PENDING_IMAGE_NOT_TIME");
                    String pendingArticleNotTime = cfg.getString("PENDING_ARTICLE_NOT_TIME");
                    String pendingTextNotTime = cfg.getString("PENDING_TEXT_NOT_TIME");
                    BackgroundHelper.unsplashEnabled = cfg.getBoolean("UNSPLASH");
                    BackgroundHelper.pixabayEnabled = cfg.getBoolean("PIXABAY");
                    String todayQuoteId = cfg.getString("TODAY_QUOTE_BG_ID");
                    String todayImageId = cfg.getString("TODAY_IMAGE_QUOTE_BG_ID");
                    String leaderboardBanner = cfg.getString("LEADERBOARD_BANNER");
                    long articlesLoadLimit = cfg.getLong("ARTICLES_LOAD_LIMIT");
                    MainActivity.imageQuotesLoadLimit= cfg.getLong("DASHBOARD_IMAGE_QUOTES_LOAD_LIMIT");
                    String articlesTags = cfg.getString("ARTICLES_TAGS");

                    c_2.u = cfg.getBoolean("NOTIFICATION_FORCE_AD_ENABLED");
                    String moreAppsTileInfo = cfg.getString("MORE_APPS_TILE_INFO");

                    String exitDialogAppsInfo = cfg.getString("EXIT_DIALOG_APPS_INFO");
                    String categoryTags = cfg.getString("CATEGORY_TAGS");
                    BackgroundHelper.articleDashboardBounds = cfg.getString("ARTICLE_DASHBOARD_IN_OUT_BOUNDS");
                    MainActivity.headerIconAnimationIds = cfg.getString("SHOW_HEADER_ICONS_ANIMATION_IDS");
                    BackgroundHelper.inAppReviewEnabled = cfg.getBoolean("INAPP_REVIEW_ENABLED");
                    long ratingThreshold = cfg.getLong("CONTENT_RATING");
                    BackgroundHelper.randomServerEnabled = cfg.getBoolean("RANDOM_SERVER_ENABLED");
                    BackgroundHelper.randomNotificationServerEnabled = cfg.getBoolean("RANDOM_NOT_SERVER_ENABLED");
                    BackgroundHelper.cdnEnabled = cfg.getBoolean("CDN_ENABLED");


                    // The ad values read at the top reach c_2 only here, so if a getter above
                    // throws, these c_2 ad fields keep their old values.
                    c_2.n = adMobEnabled;
                    c_2.o = interstitialEnabled;
                    c_2.q = nativeEnabled;
                    c_2.y = nativePercent;
                    c_2.z = interstitialCount;

                    // Only a positive limit replaces maxItems, so 0 or a negative value keeps the
                    // previous one; the long is narrowed by an int cast, e.g. 5000000000 becomes
                    // 705032704.
                    if (articlesLoadLimit > 0) {
                        BackgroundHelper.maxItems = (int) articlesLoadLimit;
                    }

                    // An empty string keeps the previous c_2.B; the same empty-means-keep rule
                    // applies to the other string values guarded below.
                    if (!instaPage.isEmpty()) {
                        c_2.B = instaPage;
                    }

                    if (!pictureQuoteSets.isEmpty()) {
                        BackgroundHelper.quotesCategory = pictureQuoteSets;
                    }

                    // Both background ids are stored without a check, so an empty remote value
                    // overwrites whatever was saved before.
                    activity.prefs.putStringPref("KEY_TODAY_QUOTE_BG_ID", todayQuoteId);
                    activity.prefs.putStringPref("KEY_TODAY_IMAGE_QUOTE_BG_ID", todayImageId);

                    if (!articlesTags.isEmpty()) {
                        // Splits on bare commas: whitespace stays in each tag and trailing empty
                        // entries are dropped, so "a, b," gives ["a", " b"].
                        MainActivity.articleTags = articlesTags.split(",");
                    }

                    if (!categoryTags.isEmpty()) {
                        // Trimming first and then splitting on commas with any surrounding
                        // whitespace yields clean names, e.g. " Love , Life,Fun " gives ["Love",
                        // "Life", "Fun"].
                        MainActivity.categoryNames = categoryTags.trim().split("\\s*,\\s*");
                    }

                    if (!pendingImageNotTime.isEmpty()) {
                        activity.prefs.putStringPref("KEY_PENDING_IMAGE_NOT_TIME", pendingImageNotTime);
                    }

                    if (!pendingArticleNotTime.isEmpty()) {
                        activity.prefs.putStringPref("KEY_PENDING_ARTICLE_NOT_TIME", pendingArticleNotTime);
                    }

                    if (!pendingTextNotTime.isEmpty()) {
                        activity.prefs.putStringPref("KEY_PENDING_TEXT_NOT_TIME", pendingTextNotTime);
                    }

                    // Sets the ceiling used by all three app-list filters further down, so it has
                    // to run before them; 0 or less keeps the previous ceiling.
                    if (ratingThreshold > 0) {
                        BackgroundHelper.maxContentRating = (int) ratingThreshold;
                    }

                    // Turning ads off hides the ad view and calls its a(), then empties the
                    // container and clears the reference; each step is skipped when its view is
                    // already null.
                    if (!adMobEnabled) {
                        View adView = activity.adHelper;
                        if (adView != null) {
                            adView.setVisibility(View.GONE);
                            activity.adHelper.a();
                        }
                        if (activity.adContainer != null) {
                            activity.adContainer.removeAllViews();
                            activity.adContainer = null;
                        }
                    }

                    // The adsEnabled check means this apply calls loadAdView only when the
                    // activity still had adsEnabled false.
                    if (adMobEnabled && !activity.adsEnabled) {
                        activity.adsEnabled = true;
                        activity.loadAdView();
                    }

                    // The ad, random notification server and CDN flags are persisted after the
                    // in-memory updates, so the stored values match what was just applied.
                    activity.prefs.putBooleanPref("KEY_AD_ENABLED", adMobEnabled);
                    activity.prefs.putBooleanPref("KEY_RANDOM_NOT_SERVER_ENABLED", BackgroundHelper.randomNotificationServerEnabled);
                    activity.prefs.putBooleanPref("KEY_CDN_ENABLED", BackgroundHelper.cdnEnabled);


                    // Inside this block the ternary's condition is true, so pathPrefix becomes
                    // cdnPrefix and both URLs are built with it; with CDN off, neither URL is
                    // touched here.
                    if (BackgroundHelper.cdnEnabled) {
                        BackgroundHelper.pathPrefix = BackgroundHelper.cdnEnabled ? BackgroundHelper.cdnPrefix : "";

                        BackgroundHelper.spacesUrl = e6_2.k(new StringBuilder("https://sample-bucket.sfo2."), BackgroundHelper.pathPrefix, "digitaloceanspaces.com/");
                        BackgroundHelper.spacesBaseUrl = e6_2.k(new StringBuilder("https://sample-bucket.sfo2."), BackgroundHelper.pathPrefix, "digitaloceanspaces.com/");
                    }

                    // Runs after the CDN step, so when both flags are on, the server from
                    // pickOtherServer replaces the CDN-based spacesBaseUrl while spacesUrl keeps
                    // the CDN value.
                    if (BackgroundHelper.randomServerEnabled) {
                        BackgroundHelper.spacesBaseUrl = AppUtils.pickOtherServer("");
                        // Extracting and logging the server code is best effort: a failure is only
                        // logged and the chosen URL stays in place.
                        try {
                            String code = AppUtils.extractCode(BackgroundHelper.spacesBaseUrl);
                            AppUtils.logActivityEvent(((MainActivity) owner).analytics, ((MainActivity) owner).screenName, "SERVE_CENTER", code);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }

                    // выбираем набор картинок с цитатами, отличный от прошлого
                    String categoryPage = "quotes";
                    try {
                        // A split limit of -1 keeps trailing empty entries, and the Arrays.asList
                        // view allows the in-place shuffle below.
                        List<String> quoteList = Arrays.asList(BackgroundHelper.quotesCategory.split(",", -1));
                        // The last saved set defaults to "quotes", the same value categoryPage
                        // starts with.
                        String lastSet = activity.prefs.getStringPref("KEY_PICTURE_QUOTE_SET", "quotes");
                        Collections.shuffle(quoteList);
                        if (quoteList.size() > 0) {
                            // Takes the first shuffled entry that differs from the last set and
                            // saves it; e.g. with "quotes,love" and a last set of "quotes", "love"
                            // is chosen in either shuffle order. If every entry equals the last
                            // set, nothing is saved and categoryPage ends as the final entry.
                            for (int i = 0; i < quoteList.size(); i++) {
                                categoryPage = quoteList.get(i).trim();
                                if (!lastSet.equals(categoryPage)) {
                                    activity.prefs.putStringPref("KEY_PICTURE_QUOTE_SET", categoryPage);
                                    break;
                                }
                            }
                        }
                        AppUtils.logActivityEvent(activity.analytics, activity.screenName, "IMAGE_SET", categoryPage);
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    // установка баннера приложений (фильтр по contentRating)
                    try {
                        if (!leaderboardBanner.isEmpty()) {
                            // Any JSON error in this section, including a missing key on an app
                            // entry, jumps to the outer catch and skips the rest of the banner
                            // setup.
                            JSONObject json = new JSONObject(leaderboardBanner);
                            if (json.has("enabled") && json.getBoolean("enabled")) {
                                if (json.has("dpHeight")) {
                                    float dp = json.getInt("dpHeight");
                                    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                                    // Converts dp to pixels with densityDpi / 160; e.g. a dpHeight
                                    // of 50 at 480 dpi gives 150, truncated to int for c_2.D.
                                    float dpHeight = metrics.densityDpi / 160f * dp;
                                    c_2.D = (int) dpHeight;
                                }

                                if (json.has("apps")) {
                                    JSONArray apps = json.getJSONArray("apps");
                                    if (apps != null && apps.length() > 0) {
                                        JSONArray filteredApps = new JSONArray();
                                        for (int i = 0; i < apps.length(); i++) {
                                            JSONObject app = apps.getJSONObject(i);
                                            // package and contentRating are read outside the inner
                                            // try, so an entry lacking either aborts the whole
                                            // list and c_2.C keeps its old value; the inner try
                                            // covers only the comparison.
                                            String packageName = app.getString("package");
                                            Integer contentRating = app.getInt("contentRating");
                                            try {
                                                // Only apps whose package differs from this app's
                                                // own and whose contentRating is at or below
                                                // maxContentRating are kept. maxContentRating comes from
                                                // CONTENT_RATING above, so this step must stay after
                                                // line 150.
                                                if (!"com.galnonia.beenlovememory".equals(packageName) && contentRating <= BackgroundHelper.maxContentRating) {
                                                    filteredApps.put(app);
                                                    app.toString();
                                                }
                                            } catch (Exception e) {
                                                AppUtils.logException(e);
                                            }
                                        }
                                        // Assigned even when every app was filtered out, which
                                        // leaves an empty array; a missing or empty apps array
                                        // leaves c_2.C untouched.
                                        c_2.C = filteredApps;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    // установка для плитки more apps
                    try {
                        // Uses the same enabled flag, package and rating filter, and outer-catch
                        // behaviour as the banner section, writing to c_2.E, moreAppsTitle and
                        // c_2.F.
                        if (!moreAppsTileInfo.isEmpty()) {
                            JSONObject json = new JSONObject(moreAppsTileInfo);

                            if (json.has("enabled") && json.getBoolean("enabled")) {
                                if (json.has("height")) {
                                    c_2.E = json.getInt("height");
                                }

                                if (json.has("title")) {
                                    MainActivity.moreAppsTitle = json.getString("title");
                                }

                                if (json.has("apps")) {
                                    JSONArray apps = json.getJSONArray("apps");
                                    if (apps != null && apps.length() > 0) {
                                        JSONArray filteredApps = new JSONArray();

                                        for (int i = 0; i < apps.length(); i++) {
                                            JSONObject app = apps.getJSONObject(i);
                                            String packageName = app.getString("package");
                                            Integer contentRating = app.getInt("contentRating");

                                            try {
                                                if (!"com.galnonia.beenlovememory".equals(packageName) && contentRating <= BackgroundHelper.maxContentRating) {
                                                    filteredApps.put(app);
                                                    app.toString();
                                                }
                                            } catch (Exception e) {
                                                AppUtils.logException(e);
                                            }
                                        }

                                        c_2.F = filteredApps;
                                    }
                                }

                                // Set whenever the tile is enabled, even with no title or apps,
                                // but skipped if parsing fails earlier in this section.
                                MainActivity.adClicked = true;
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    // установка для диалога exit showing
                    try {
                        if (!exitDialogAppsInfo.isEmpty()) {
                            JSONObject json = new JSONObject(exitDialogAppsInfo);
                            // A missing enabled or show key counts as false, which leads to the
                            // last branch below.
                            boolean enabled = json.has("enabled") ? json.getBoolean("enabled") : false;
                            boolean show = json.has("show") ? json.getBoolean("show") : false;

                            if (json.has("height")) {
                                int height = json.getInt("height");
                            }


                            if (json.has("title")) {
                                MainActivity.exitBannerTitle = json.getString("title");
                            }

                            if (json.has("apps")) {
                                JSONArray apps = json.getJSONArray("apps");
                                if (apps != null && apps.length() > 0) {
                                    JSONArray filteredApps = new JSONArray();
                                    for (int i = 0; i < apps.length(); i++) {
                                        JSONObject app = apps.getJSONObject(i);
                                        String packageName = app.getString("package");
                                        Integer contentRating = app.getInt("contentRating");

                                        try {
                                            if (!"com.galnonia.beenlovememory".equals(packageName) && contentRating <= BackgroundHelper.maxContentRating) {
                                                filteredApps.put(app);
                                            }
                                        } catch (Exception e) {
                                            AppUtils.logException(e);
                                        }
                                    }

                                    // Picks one surviving app at random; with none left, c_2.A
                                    // keeps whatever value it already held, possibly from an
                                    // earlier apply.
                                    if (filteredApps.length() > 0) {
                                        int index = new Random().nextInt(filteredApps.length());
                                        JSONObject randomApp = filteredApps.getJSONObject(index);
                                        c_2.A = randomApp.toString();
                                        randomApp.toString();
                                    }
                                }
                            }

                            // Branches are tried in order: a non-empty pick with show and enabled
                            // sets s and preloads the exit banner; with enabled alone it sets t
                            // and calls c_2.E with an ImagePickResultHandler; otherwise that call
                            // happens only when AdMob is on. None of them runs when
                            // EXIT_DIALOG_APPS_INFO is empty.
                            if (!c_2.A.isEmpty() && show && enabled) {
                                c_2.s = true;
                                MainActivity.preloadExitBanner(((MainActivity) owner));
                            } else if (!c_2.A.isEmpty() && enabled) {
                                c_2.t = true;
                                c_2.E((MainActivity) owner, new ImagePickResultHandler((MainActivity) owner));
                            } else if (adMobEnabled) {
                                c_2.E((MainActivity) owner, new ImagePickResultHandler((MainActivity) owner));
                            }
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    int backgroundIndex = BackgroundHelper.backgroundIndex;
                    boolean show = MainActivity.showRatingPrompt;
                }
        }
    }
}
