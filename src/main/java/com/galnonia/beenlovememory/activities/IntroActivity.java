/*
 * Runs the first-launch onboarding: a four-page pager with dot indicators and a Next/Start button.
 * It is shown only while the app is not yet marked onboarded and the stored launch count is at
 * most 10; otherwise the activity goes straight to SplashScreenActivity. onCreate installs a
 * splash screen chosen by API level, builds the pages, adds one dot per page and highlights the
 * first. Page changes go to IntroPageCallback and button taps to IntroClickListener, each given
 * this activity. finishOnboarding stores the onboarded flag so later launches skip the pager.
 */
package com.galnonia.beenlovememory.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.models.OnboardingPage;

import base.BaseActivity;

import splash.SplashScreenApi31;
import splash.SplashScreenLegacy;

import java.util.ArrayList;

import app.adapter.MultiModeAdapter;


import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;

import pager.IntroPageCallback;
import listeners.IntroClickListener;

public class IntroActivity extends BaseActivity {

    // Prefs
    public AppPreferences prefs = null;

    // Views
    public ViewPager2 onBoardingPager = null;
    public LinearLayout indicatorLayout = null;
    public MaterialButton nextButton = null;

    // State
    public MultiModeAdapter pagerAdapter;
    /**
     * Read from KEY_APP_ONBOARDING, the flag that finishOnboarding sets to true.
     */
    public boolean alreadyOnboarded = false;

    // Constants
    public static final int START_INDEX = 0;

    // Plumbing
    public FirebaseAnalytics analytics;
    public final String logTag = getClass().getSimpleName();

    /**
     * The flag is saved before leaving so the next launch skips the pager. finish() after
     * startActivity removes the intro from the back stack, and the fade transition replaces the
     * default one.
     */
    public final void finishOnboarding() {
        try {
            prefs.putBooleanPref("KEY_APP_ONBOARDING", true);
            Intent i = new Intent(this, SplashScreenActivity.class);
            startActivity(i);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Exactly one dot gets the active drawable. Every child of indicatorLayout is cast to
     * ImageView, so the layout must hold only the dots. With 4 pages, position 3 labels the button
     * "Start" and positions 0 to 2 label it "Next".
     */
    public final void updateIndicator(int position) {
        try {
            int childCount = indicatorLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ImageView iv = (ImageView) indicatorLayout.getChildAt(i);
                Drawable icon = (i == position)
                        ? ContextCompat.getDrawable(getApplicationContext(), R.drawable.onborard_indicator)
                        : ContextCompat.getDrawable(getApplicationContext(), R.drawable.onboarding_inactive);
                iv.setImageDrawable(icon);
            }
            nextButton.setText(position == pagerAdapter.getItemCount() - 1 ? "Start" : "Next");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    public final void addIndicatorViews() {
        try {
            // Creates one inactive dot per adapter page, each with 8 pixels of side margin. None
            // is highlighted until updateIndicator runs.
            int count = pagerAdapter.getItemCount();
            ImageView[] dots = new ImageView[count];
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(8, 0, 8, 0);

            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(getApplicationContext());
                dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.onboarding_inactive));
                dots[i].setLayoutParams(params);
                indicatorLayout.addView(dots[i]);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Builds the four pages in fixed order. If any resource lookup throws, pagerAdapter stays
     * null.
     */
    public final void initPages() {
        try {
            ArrayList<OnboardingPage> list = new ArrayList<>();
            Resources res = getResources();

            OnboardingPage page1 = new OnboardingPage();
            page1.setTitle(res.getString(R.string.intro_title1));
            page1.setDescription(res.getString(R.string.intro_desc1));
            page1.setImage(R.drawable.onboard1);

            OnboardingPage page2 = new OnboardingPage();
            page2.setTitle(res.getString(R.string.intro_title2));
            page2.setDescription(res.getString(R.string.intro_desc2));
            page2.setImage(R.drawable.onboard2);

            OnboardingPage page3 = new OnboardingPage();
            page3.setTitle(res.getString(R.string.intro_title3));
            page3.setDescription(res.getString(R.string.intro_desc3));
            page3.setImage(R.drawable.onboard3);

            OnboardingPage page4 = new OnboardingPage();
            page4.setTitle(res.getString(R.string.intro_title4));
            page4.setImage(R.drawable.onboard4);
            page4.setDescription(res.getString(R.string.intro_desc4));

            list.add(page1);
            list.add(page2);
            list.add(page3);
            list.add(page4);

            pagerAdapter = new MultiModeAdapter(this, list);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SplashScreenLegacy splashScreen;
        // SplashScreenApi31 is used from API 31 on and is held as a SplashScreenLegacy, so it is a
        // subtype. Either one is installed before super.onCreate.
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen = new SplashScreenApi31(this);
        } else {
            splashScreen = new SplashScreenLegacy(this);
        }

        splashScreen.install();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        try {
            prefs = AppPreferences.getInstance(this);
            alreadyOnboarded = prefs.getBooleanPref("KEY_APP_ONBOARDING", false);
            int appToBeLaunch = prefs.getIntPref("KEY_APP_LAUNCH_COUNT", 0);

            // A launch count of 11, or an onboarded flag already set, skips the pager.
            if (appToBeLaunch <= 10 && !alreadyOnboarded) {

                // initPages must run before setAdapter because it creates pagerAdapter.
                initPages();
                onBoardingPager = findViewById(R.id.onBoardingViewPager);
                onBoardingPager.setAdapter(pagerAdapter);

                indicatorLayout = findViewById(R.id.onBoardingIndicator);
                nextButton = findViewById(R.id.buttonOnBoardingAction);

                // The dots must exist before updateIndicator walks them to highlight index 0.
                addIndicatorViews();
                updateIndicator(START_INDEX);
                onBoardingPager.registerOnPageChangeCallback(new IntroPageCallback(1, this));

                nextButton.setOnClickListener(new IntroClickListener(3, this));

                // Init analytics
                analytics = FirebaseAnalytics.getInstance(this);

            } else {
                startActivity(new Intent(this, SplashScreenActivity.class));
                // Finishing keeps back navigation from returning to this screen.
                finish();
            }

        } catch (Exception e) {
            startActivity(new Intent(this, SplashScreenActivity.class));
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // After this, proceed to next app page
        finishOnboarding();

        switch (requestCode) {
            // Only request 111 is logged. An empty grantResults array, such as a cancelled
            // request, counts as NOT ALLOWED.
            case 111:
                AppUtils.logActivityEvent(
                        analytics,
                        logTag,
                        "INTRO_SCREEN_PERMISSION",
                        (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                                ? "ALLOWED"
                                : "NOT ALLOWED"
                );
                break;
        }
    }
}
