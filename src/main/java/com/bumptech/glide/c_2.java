package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;

import adview.AdLifecycle;
import app.memory.util.AppUtils;
import app.memory.util.BooleanCallback;

/**
 * The app's static ads and remote-config holder. ConfigApplier fills the flags and values from
 * remote config; the screens call R (banner), S (house banner of the publisher's other apps),
 * T (interstitial) and U (tap counter). Every ad path ends harmlessly when ads are off, consent is
 * missing or a load fails: banner callbacks get false, and T still finishes the screen when asked.
 */
public final class c_2 {

    // Google's public test unit ids; no live unit id is kept in the code.
    public static final String BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    /**
     * The exit ad uses the same test id as the banner but is shown at MEDIUM_RECTANGLE size.
     */
    public static final String EXIT_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

    /** Interstitial loads stop after this many failures in a row, until one succeeds. */
    public static final int MAX_LOAD_FAILURES = 3;

    /** ADMOB_ENABLED. */
    public static boolean n = false;
    /** INTERSTITIAL_ADS_ENABLED. */
    public static boolean o = false;
    /** An interstitial load is in flight. */
    public static boolean p = false;
    /** NATIVE_ARTICLES_ADS_ENABLED. */
    public static boolean q = false;
    /** The exit ad (m) is loaded and may be shown in the exit sheet. */
    public static boolean r = false;
    /** The exit banner dialog is due on back press. */
    public static boolean s = false;
    /** The exit banner is enabled as the fallback when the exit ad fails. */
    public static boolean t = false;
    /** NOTIFICATION_FORCE_AD_ENABLED: a tap from a notification makes the next interstitial due. */
    public static boolean u = false;
    /** An interstitial is on screen. */
    public static boolean v = false;
    /** Ad consent allows ad requests (KEY_CAN_REQUEST_ADS). */
    public static boolean x = false;
    /** NATIVE_ADS_PERCENTAGE: chance, in percent, of a native ad slot in lists. */
    public static long y = 0;
    /** INTERSTITIAL_ADS_COUNT: taps between two interstitials. */
    public static long z = 5;

    /** The exit ad view shown in the exit bottom sheet. */
    public static AdLifecycle m = null;
    /** The exit-dialog app picked from EXIT_DIALOG_APPS_INFO, as a JSON string. */
    public static String A = "";
    /** INSTA_PAGE: the Instagram profile path. */
    public static String B = "";
    /** LEADERBOARD_BANNER apps for the house banner. */
    public static JSONArray C = null;
    /** House-banner height in pixels (WRAP_CONTENT until remote config gives dpHeight). */
    public static int D = ViewGroup.LayoutParams.WRAP_CONTENT;
    /** MORE_APPS_TILE_INFO tile height in dp. */
    public static int E = 100;
    /** MORE_APPS_TILE_INFO apps. */
    public static JSONArray F = null;
    /** Saved-image counter, written back as KEY_DOWNLOAD_COUNT. */
    public static int G = 0;
    /** Taps counted since the last interstitial. */
    public static int H = 0;
    /** Interstitial load failures in a row. */
    public static int J = 0;
    /** The loaded interstitial waiting to be shown, or null. */
    public static Object l_3 = null;

    /**
     * Set only after MobileAds.initialize returns. A throwing call leaves it false, so the next z
     * tries again.
     */
    private static boolean initialized = false;
    /**
     * One shared generator picks the house-banner app.
     */
    private static final Random RANDOM = new Random();

    private c_2() {
    }

    /** Starts the mobile-ads SDK once consent allows ad requests. */
    public static void z(Context context) {
        // Later calls do nothing. A null context is ignored without marking the SDK as started.
        if (initialized || context == null) {
            return;
        }
        try {
            MobileAds.initialize(context);
            initialized = true;
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /** Counts a tap towards the next interstitial. */
    public static void U() {
        // Not capped. T resets it to 0 only when it shows an interstitial.
        H++;
    }

    private static boolean canRequestAds() {
        // Both ADMOB_ENABLED and consent are needed for every ad request.
        return n && x;
    }

    /** Preloads an interstitial so that T can show it at the next due tap. */
    public static void D(Activity activity) {
        // Returns early while an ad is held or loading, so at most one is kept. Once J reaches
        // MAX_LOAD_FAILURES, no further load starts.
        if (!canRequestAds() || !o || l_3 != null || p || J >= MAX_LOAD_FAILURES
                || !AppUtils.isContextAlive(activity)) {
            return;
        }
        // Set before the call, so a second D during the load returns early.
        p = true;
        try {
            InterstitialAd.load(activity, INTERSTITIAL_UNIT_ID, new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            l_3 = ad;
                            p = false;
                            J = 0;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            l_3 = null;
                            p = false;
                            J++;
                        }
                    });
        } catch (Exception e) {
            // A load call that throws counts as a failure and clears the in-flight flag.
            p = false;
            J++;
            AppUtils.logException(e);
        }
    }

    /**
     * Shows the loaded interstitial when enough taps were counted. With finishAfter the screen is
     * closed once the ad is gone, or right away when no ad is shown.
     */
    public static void T(final Activity activity, final boolean finishAfter) {
        try {
            Object loaded = l_3;
            // Shows the ad only when ads and interstitials are on, none is on screen, at least z
            // taps were counted and one is loaded. With z = 5, the fifth tap qualifies.
            if (canRequestAds() && o && !v && H >= z && loaded instanceof InterstitialAd
                    && AppUtils.isContextAlive(activity)) {
                InterstitialAd ad = (InterstitialAd) loaded;
                // The counter restarts when the ad is shown, not when it is dismissed.
                H = 0;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        l_3 = null;
                        v = false;
                        // After dismissal the screen is finished; otherwise the next ad is
                        // preloaded.
                        if (finishAfter) {
                            activity.finish();
                        } else {
                            D(activity);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        // A failed show drops the ad without preloading another.
                        l_3 = null;
                        v = false;
                        if (finishAfter) {
                            activity.finish();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Once shown the ad is dropped, so it is never shown twice.
                        l_3 = null;
                        v = true;
                    }
                });
                // Returns here, so any finishing is left to the callbacks.
                ad.show(activity);
                return;
            }
            // No ad was shown: the next one is preloaded unless the screen is closing.
            if (!finishAfter) {
                D(activity);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // Reached when no ad was shown and after an exception, so finishAfter always closes the
        // screen.
        if (finishAfter && activity != null) {
            activity.finish();
        }
    }

    /** Loads the AdMob banner into container; callback hears true when it loaded, false if not. */
    public static void R(Activity activity, ViewGroup container, Object adView, Object callback) {
        loadBanner(activity, container, adView, callback);
    }

    /** As above, for callers that only need to run something once the load has ended. */
    public static void R(Activity activity, ViewGroup container, Object adView, Runnable callback) {
        loadBanner(activity, container, adView, callback);
    }

    private static void loadBanner(Activity activity, ViewGroup container, Object adView, final Object callback) {
        // Every early exit still reports false, so the caller always hears an outcome.
        if (!canRequestAds() || container == null || !(adView instanceof AdView)
                || !AppUtils.isContextAlive(activity)) {
            report(callback, false);
            return;
        }
        try {
            AdView banner = (AdView) adView;
            // An id or size already given, for example by the layout, is kept. Otherwise the test
            // id and standard banner size are used.
            if (banner.getAdUnitId() == null || banner.getAdUnitId().isEmpty()) {
                banner.setAdUnitId(BANNER_UNIT_ID);
            }
            if (banner.getAdSize() == null) {
                banner.setAdSize(AdSize.BANNER);
            }
            // A view can have only one parent, so the banner is detached before it is added to
            // container.
            if (banner.getParent() instanceof ViewGroup) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            container.removeAllViews();
            container.addView(banner);
            // The listener is set before loadAd, so the load's outcome reaches the callback.
            banner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    report(callback, true);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    report(callback, false);
                }
            });
            banner.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            AppUtils.logException(e);
            report(callback, false);
        }
    }

    private static void report(Object callback, boolean loaded) {
        // A BooleanCallback gets the result and a Runnable only runs. Anything else, including
        // null, is ignored. Errors from the callback are logged, not thrown.
        try {
            if (callback instanceof BooleanCallback) {
                ((BooleanCallback) callback).onBooleanResult(loaded);
            } else if (callback instanceof Runnable) {
                ((Runnable) callback).run();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Fills container with a banner of one of the publisher's other apps (C, from
     * LEADERBOARD_BANNER); a tap opens its store page. Logged when analytics is a FirebaseAnalytics.
     */
    public static void S(final Activity activity, ViewGroup container, final Object analytics) {
        try {
            JSONArray apps = C;
            // With no apps, no container or a dead screen, the container is left untouched.
            if (apps == null || apps.length() == 0 || container == null
                    || !AppUtils.isContextAlive(activity)) {
                return;
            }
            // Picks one app at random; with three apps the index is 0 to 2.
            JSONObject app = apps.getJSONObject(RANDOM.nextInt(apps.length()));
            // getString throws when "package" is missing. The catch then logs it before the
            // container has been touched.
            final String packageName = app.getString("package");
            String bannerUrl = app.optString("bannerUrl", "");
            // The screen's class name labels the analytics events.
            final String screen = activity.getClass().getSimpleName();

            AppCompatImageView image = new AppCompatImageView(activity);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setAdjustViewBounds(true);
            image.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    log(analytics, screen, "CLICK_" + packageName);
                    AppUtils.openPlayStore(activity, packageName);
                }
            });
            container.removeAllViews();
            container.addView(image);
            container.setVisibility(View.VISIBLE);
            // Without a bannerUrl the image stays empty, but it is still shown and logged.
            if (!bannerUrl.isEmpty()) {
                Glide.with(activity).load(AppUtils.buildBaseUrl(bannerUrl)).into(image);
            }
            log(analytics, screen, "SHOW_" + packageName);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private static void log(Object analytics, String screen, String value) {
        // Only a FirebaseAnalytics object is logged to; anything else is ignored.
        if (analytics instanceof FirebaseAnalytics) {
            AppUtils.logActivityEvent((FirebaseAnalytics) analytics, screen, "HOUSE_BANNER", value);
        }
    }

    /**
     * Loads the exit ad shown in the exit sheet. The handler hears true when it loaded (r is then
     * set), false when ads are off or the load failed, so the exit banner can stand in for it.
     */
    public static void E(Activity activity, final BooleanCallback handler) {
        // r is cleared on every path that ends without a loaded ad.
        if (!canRequestAds() || !AppUtils.isContextAlive(activity)) {
            r = false;
            report(handler, false);
            return;
        }
        try {
            AdView exitAd = new AdView(activity);
            exitAd.setAdUnitId(EXIT_UNIT_ID);
            exitAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
            // The previous exit ad is destroyed before it is replaced, so m holds only one.
            if (m != null) {
                m.destroy();
            }
            m = exitAd;
            exitAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    r = true;
                    report(handler, true);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    r = false;
                    report(handler, false);
                }
            });
            exitAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            AppUtils.logException(e);
            r = false;
            report(handler, false);
        }
    }

    /**
     * Merged library member: the event dispatcher hands a handled event on here. This holder is
     * never instantiated, so nothing reaches it.
     */
    public void P(Object event) {
    }
}
