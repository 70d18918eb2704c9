/*
 * Handles query results for SideMenuActivity, with mode choosing how the result is read and what
 * comes next. Several modes form a chain. Mode 2 fills the slider quotes and submits a query whose
 * callback runs in mode 4. Mode 4 fills the popular items and submits a query answered in mode 5.
 * Mode 5, reached through default, fills the author items and hands the next query to
 * SideMenuCallback. Mode 3 reads a Long status and reports back through a main-thread
 * SideMenuRunnable3. Mode 1 shows today's quote, and mode 0 opens DetailActivity. Every query is
 * submitted through the activity's listenerTask target cast to ActionCallback.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.button.MaterialButton;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.SideMenuActivity;
import com.galnonia.beenlovememory.activities.SplashScreenActivity;
import com.galnonia.beenlovememory.models.CategoryModel2;
import com.galnonia.beenlovememory.models.QuoteModel;

import app.memory.util.AppUtils;
import app.memory.util.BackgroundHelper;
import app.listeners.ActionCallback;
import velvotor.client.ListenerTask;
import db.query.RandomDetailsQuery;
import db.query.TypeQuery;
import tb.ResultCallback;

import java.util.ArrayList;

public final class SideMenuResultCallback extends ResultCallback {

    /**
     * Modes 0, 1 and 2 expect an ArrayList of QuoteModel, 3 a Long, and 4 or any other value an
     * ArrayList of CategoryModel2.
     */
    public final int mode;

    public final SideMenuActivity activity;

    public SideMenuResultCallback(SideMenuActivity activity, int count) {
        this.mode = count;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object data) {

        // Only mode 3 is handled here. Every other mode goes to handleResults, which switches on
        // the same mode again.
        switch (this.mode) {

            default:

                handleResults((ArrayList<CategoryModel2>) data);

                break;
            case 4:

                handleResults((ArrayList<CategoryModel2>) data);

                break;
            case 3:

                Long longData = (Long) data;

                SideMenuActivity localActivity3 = activity;

                // Tells the main-thread runnable which path was taken
                boolean failed = false;

                try {
                    try {
                        // A positive status marks the database ready and restarts through the
                        // splash screen. Zero or negative marks it not ready and shows the error
                        // snackbar.
                        if (longData > 0) {
                            localActivity3.prefs.putBooleanPref("KEY_IS_DB_READY", true);

                            // 111 logs its own label, and any other positive value, such as 5,
                            // logs the second one.
                            if (longData == 111) {
                                AppUtils.logActivityEvent(localActivity3.analytics, localActivity3.screenName, "DB", "MAIN_FIREBASE_STORAGE");
                            }
                            else {
                                int backgroundIndex = BackgroundHelper.backgroundIndex;
                                AppUtils.logActivityEvent(localActivity3.analytics, localActivity3.screenName, "DB", "MAIN_digitaloceanspaces");
                            }
                            // The splash screen is started between finishing this activity and
                            // finishAffinity, which closes the task's remaining activities with
                            // the same affinity, leaving the splash screen on top.
                            localActivity3.finish();
                            localActivity3.startActivity(new Intent(localActivity3.getApplicationContext(), SplashScreenActivity.class));
                            localActivity3.finishAffinity();
                        } else {
                            localActivity3.prefs.putBooleanPref("KEY_IS_DB_READY", false);
                            AppUtils.logActivityEvent(localActivity3.analytics, localActivity3.screenName, "DB", "MAIN_FAILED");
                            AppUtils.showSnackbar(localActivity3.mainLayout, localActivity3.adContainer, localActivity3.getResources().getString(R.string.error_msg), -1);
                        }
                    } catch (Exception ex) {
                        AppUtils.showSnackbar(localActivity3.mainLayout, localActivity3.adContainer, localActivity3.getResources().getString(R.string.error_msg), -1);
                        AppUtils.logException(ex);
                        // Set only when an Exception was caught, so the posted runnable receives 1
                        // instead of 0.
                        failed = true;
                    }
                } catch (Throwable t) {
                    // Anything the inner catch lets through, such as an Error, still posts code 2
                    // before being rethrown, so the main-thread follow-up runs either way.
                    new Handler(Looper.getMainLooper()).post(new SideMenuRunnable3(this, 2));
                    throw t;
                }

                // This is reached on normal completion (0) or after a caught exception (1). The
                // main looper runs the follow-up on the UI thread whatever thread delivered the
                // result.
                new Handler(Looper.getMainLooper()).post(new SideMenuRunnable3(this, failed ? 1 : 0));

                break;

            case 2:
                handleResults((ArrayList<QuoteModel>) data);
                break;

            case 1:
                handleResults((ArrayList<QuoteModel>) data);
                break;

            case 0:
                handleResults((ArrayList<QuoteModel>) data);
                break;
        }
    }

    /**
     * The list is raw, and each branch casts its elements to the model type its mode expects.
     */
    public final void handleResults(ArrayList data) {
        switch (this.mode) {
            default:
                // With fewer than four items nothing is added; with four or more only the first
                // four are, e.g. seven items add indices 0 to 3. The next query is submitted in
                // both cases.
                if (data != null && data.size() >= 4) {
                    for (int i = 0; i < 4; i++) {
                        ((SideMenuActivity) this.activity).authorItems.add((CategoryModel2) data.get(i));
                    }
                }

                try {

                    String query;
                    // The random category id string becomes the TypeQuery argument, and its result
                    // is delivered to SideMenuCallback with code 0.
                    query = AppUtils.randomCategoryIds();
                    ListenerTask executor = activity.listenerTask;
                    ((ActionCallback) executor.target).submit(new TypeQuery(query, new SideMenuCallback(activity, 0), 0));

                } catch (Exception e) {
                    AppUtils.logException(e);
                    AppUtils.dismissSafely(((SideMenuActivity) this.activity).progressDialog);
                }

                break;

            case 4:

                // The same rule applies here: only the first four of at least four items go into
                // popularItems.
                if (data != null && data.size() >= 4) {
                    for (int i = 0; i < 4; i++) {
                        ((SideMenuActivity) this.activity).popularItems.add((CategoryModel2) data.get(i));
                    }
                }

                try {

                    // The callback is created in mode 5, which has no case of its own and so lands
                    // in the default branch above.
                    ListenerTask executor = activity.listenerTask;
                    ((ActionCallback) executor.target).submit(new RandomDetailsQuery("2", 4, new SideMenuResultCallback(activity, 5), 1));

                } catch (Exception e) {
                    AppUtils.logException(e);
                    AppUtils.dismissSafely(((SideMenuActivity) this.activity).progressDialog);
                }

                break;
            case 2:

                // Both paths submit the quote query whose result arrives in mode 4. Only the empty
                // or null path hides the top layout, marks the database not ready, and shows the
                // error dialog and layout.
                if ((data != null ? data.size() : 0) > 0) {
                    if (data != null && data.size() >= 1) {
                        for (int i = 0; i < data.size(); i++) {
                            ((SideMenuActivity) this.activity).sliderItems.add((QuoteModel) data.get(i));
                        }
                    }

                    try {

                        String query;
                        query = AppUtils.randomQuoteIds();
                        ListenerTask executor = activity.listenerTask;
                        ((ActionCallback) executor.target).submit(new TypeQuery(query, new SideMenuResultCallback(activity, 4), 0));

                    } catch (Exception e) {
                        AppUtils.dismissSafely(((SideMenuActivity) this.activity).progressDialog);
                        AppUtils.logException(e);
                    }

                    // The preference and the flag are written only on the first non-empty result
                    // while the flag is false, so later loads do not rewrite them.
                    if (activity.dbReady == false) {
                        activity.prefs.putBooleanPref("KEY_IS_DB_READY", true);

                        activity.dbReady = true;
                    }

                } else {

                    activity.topLayout.setVisibility(View.GONE);

                    try {
                        String query;
                        query = AppUtils.randomQuoteIds();
                        ListenerTask executor = activity.listenerTask;
                        ((ActionCallback) executor.target).submit(new TypeQuery(query, new SideMenuResultCallback(activity, 4), 0));

                    } catch (Exception e) {
                        AppUtils.dismissSafely(((SideMenuActivity) this.activity).progressDialog);
                        AppUtils.logException(e);
                    }

                    // show error message pop up

                    try {
                        // This is the counterpart of the true written on the non-empty path, so
                        // the stored flag follows the latest result.
                        activity.prefs.putBooleanPref("KEY_IS_DB_READY", false);

                        AppUtils.dismissSafely(((SideMenuActivity) this.activity).progressDialog);

                        AppUtils.logActivityEvent(activity.analytics, activity.screenName, "NO_NETWORK", "SHOW_DIALOG");

                        // setCancelable(false) keeps back presses and outside taps from closing
                        // the dialog. Only its buttons are wired to DashboardClick codes 12 and
                        // 13.
                        activity.noNetworkDialog = new Dialog(activity, R.style.ThemeOverlay_App_Dialog);

                        activity.noNetworkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        activity.noNetworkDialog.setCancelable(false);

                        activity.noNetworkDialog.setContentView(R.layout.dialog_data_load_error);

                        // The window attributes are set after setContentView and before show, so
                        // the animation style and background apply when it appears.
                        activity.noNetworkDialog.getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;

                        activity.noNetworkDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_bg);

                        AppCompatImageView closeDialog = activity.noNetworkDialog.findViewById(R.id.data_load_error_close_button);

                        AppCompatImageView dialogHeader = activity.noNetworkDialog.findViewById(R.id.data_load_error_logo);

                        MaterialButton tryAgainBtn = activity.noNetworkDialog.findViewById(R.id.data_load_error_tryagain_button);

                        tryAgainBtn.setOnClickListener((new DashboardClick(activity, 12)));

                        closeDialog.setOnClickListener(new DashboardClick(activity, 13));

                        // The header animator starts after show. It waits 600 ms, then moves the
                        // logo 35 pixels up over one second.
                        activity.noNetworkDialog.show();

                        // dialogHeader animation
                        ObjectAnimator headerAnim = ObjectAnimator.ofFloat(dialogHeader, "translationY", -35F);
                        headerAnim.setDuration(1000);
                        headerAnim.setStartDelay(600);
                        headerAnim.start();

                    } catch (Exception e) {
                        // A failure building the dialog is only logged. The error layout below has
                        // its own try, so it is still attempted.
                        AppUtils.logException(e);
                    }

                    // Showing error layout

                    try {
                        // The in-activity error layout gives a second way to reload through
                        // DashboardClick code 14, alongside the dialog.
                        LinearLayout errorLayout = activity.findViewById(R.id.mainErrorLayout);

                        MaterialButton errorButton = activity.findViewById(R.id.errorDataReloadButton);

                        AppCompatImageView errorImageView = activity.findViewById(R.id.mainErrorImageView);

                        errorButton.setOnClickListener(new DashboardClick(activity, 14));

                        errorLayout.setVisibility(View.VISIBLE);

                        // The error image pulses for 1500 ms per cycle, repeated 10 times.
                        YoYo.with(Techniques.Pulse)
                                .duration(1500)
                                .repeat(10)
                                .playOn(errorImageView);

                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                }

                break;

            case 1:

                // Only the first quote is used, and showTodayQuote reads it from the activity's
                // todayQuote field.
                if (data != null && data.size() > 0) {
                    activity.todayQuote = (QuoteModel) data.get(0);

                    activity.showTodayQuote();
                }

                break;
            case 0:
                // An empty or null result starts nothing and leaves the progress dialog as it is.
                if (data != null && data.size() > 0) {
                    QuoteModel model = (QuoteModel) data.get(0);
                    Intent intent = new Intent(activity, DetailActivity.class);
                    intent.putExtra("STORY_POS", 0);
                    // Each field goes through String.valueOf, so a null description or id is
                    // passed as the text "null".
                    intent.putExtra("STORY_DESCRIPTION", String.valueOf(model.getDescription()));
                    intent.putExtra("STORY_ID", String.valueOf(model.getId()));
                    intent.putExtra("STORY_READ", String.valueOf(model.getRead()));
                    intent.putExtra("STORY_FAVOURITE", String.valueOf(model.getFavourite()));
                    intent.putExtra("FROM", activity.getResources().getString(R.string.NotificationTitle));
                    activity.startActivity(intent);

                    AppUtils.dismissSafely(activity.progressDialog);
                }

                break;
        }
    }
}
