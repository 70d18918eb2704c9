/*
 * Shows a counter page with a top label, a day count, a bottom label and a WaveLoadingView whose
 * fill level and color come from stored preferences. J loads labels, counters, color and a flag
 * through AppPreferences, using s() cast to MainActivity, then updates the day count; K inflates
 * the layout, copies those fields into the views and sets the wave, so J must run before K.
 * Tapping the wave fades it in and opens a four-item list whose clicks go to OptionDialogListener.
 * That class and TitleEditListener read and write this fragment's public activity, prefs and text
 * views.
 */
package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.s_2;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;

import java.util.Calendar;

import me.itangqi.waveloadingview.WaveLoadingView;

import dialogs.DialogBuilder;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;
import app.memory.util.DateDifference;

public class LoveWaveFragment extends s_2 implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Loaded from preferences in J and copied into the text views once in K, so later changes to
     * these fields reach the screen only if a view is updated directly.
     */
    public String topLabel;
    public String bottomLabel;
    public int daysCounter;
    public int yearsCounter;
    public int waveColor;
    public boolean tapToastShown;

    public TextView topTextView, bottomTextView, counterTextView;
    public WaveLoadingView waveView;

    /**
     * Both stay null if J fails or s() is not a MainActivity, and the listeners in this package
     * dereference them without checks.
     */
    public MainActivity activity = null;
    public AppPreferences prefs = null;


    @Override
    public void H(int requestCode, int resultCode, Intent data) {
        super.H(requestCode, resultCode, data);

    }

    @Override
    public void J(Bundle savedInstanceState) {

        super.J(savedInstanceState);

        try {
            this.activity = (MainActivity) s();
            this.prefs = AppPreferences.getInstance(activity);
            this.topLabel = prefs.getStringPref("KEY_LOVE_WAVE_TOP_TEXT", B().getString(R.string.in_love_header));
            this.bottomLabel = prefs.getStringPref("KEY_LOVE_WAVE_BOTTOM_TEXT", B().getString(R.string.days));

            this.daysCounter = prefs.getIntPref("KEY_LOVE_DAYS_COUNTER", 0);

            this.yearsCounter = prefs.getIntPref("KEY_LOVE_YEARS_COUNTER", 0);

            this.waveColor = prefs.getIntPref("KEY_LOVE_WAVE_COLOR", B().getColor(R.color.color_pink));

            this.tapToastShown = prefs.getBooleanPref("KEY_LOVE_WAVE_TAP_TOAST", false);

            // Change the days counter if is still 0, 1
            updateDaysCounter();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public View K(LayoutInflater inflater, ViewGroup container) {

        final int screenId = R.layout.fragment_viewpager1;

        final View view = inflater.inflate(screenId, container, false);

        try {

            this.topTextView = view.findViewById(R.id.lovepage1texttopId);
            this.counterTextView = view.findViewById(R.id.lovepage1textcounterId);
            this.bottomTextView = view.findViewById(R.id.lovepage1textbottomId);

            this.waveView = view.findViewById(R.id.lovewaveId);

            topTextView.setText(topLabel);

            counterTextView.setText(String.valueOf(daysCounter));

            bottomTextView.setText(bottomLabel);

            waveView.setOnClickListener(this);

            // Must follow the findViewById calls, since updateWave writes to waveView.
            updateWave();

        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return view;

    }

    @Override
    public void M() {
        c0 = true;
    }

    /**
     * Runs only while the stored count is 0, 1 or negative: it measures today against itself with
     * DateDifference, adds one, and stores that count together with the current time as the start
     * date. The "Day" label is kept only in the field, not in preferences, and it reaches the
     * screen because J calls this before K fills the views.
     */
    public void updateDaysCounter() {

        try {
            if (this.daysCounter <= 1) {

                final Calendar today = Calendar.getInstance();

                final DateDifference difference = DateDifference.between(today, today);

                final int daysDifference = difference.days + 1;

                // Update the preferences
                prefs.putIntPref("KEY_LOVE_DAYS_COUNTER", daysDifference);
                prefs.putLongPref("KEY_LOVE_START_DATE", today.getTimeInMillis());

                // Keep the fields in sync
                this.daysCounter = daysDifference;
                this.bottomLabel = "Day";

            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    public void showInfoDialog() {

        try {

            AppUtils.vibrateTick(activity);

            // Item order fixes the index OptionDialogListener receives as which: 0 opens the
            // start-date picker, 1 the color picker, 2 the top-title editor and 3 the bottom-title
            // editor.
            final CharSequence[] items = new CharSequence[]{
                    B().getString(R.string.love_info_1),
                    B().getString(R.string.love_info_3),
                    B().getString(R.string.love_info_4),
                    B().getString(R.string.love_info_5)
            };

            final DialogBuilder builder = new DialogBuilder(this.activity);
            final OptionDialogListener optionsListener = new OptionDialogListener(this, 0);

            builder.setItems(items, optionsListener);

            builder.create().show();

            // The flag is persisted the first time the dialog opens and is never cleared here.
            if (!this.tapToastShown) {

                prefs.putBooleanPref("KEY_LOVE_WAVE_TAP_TOAST", true);

                this.tapToastShown = true;

            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }


    public void updateWave() {

        // Every branch below overwrites this starting value.
        int waveProgress = 20;


        try {

            final int years = this.yearsCounter;
            final int days = this.daysCounter;

            // With zero years the level is bucketed by days: for example 45 days gives 20, 200
            // gives 30 and 300 gives 35, while 30 days or fewer, including 0, gives 10.
            if (years == 0) {

                if (days <= 30) {
                    waveProgress = 10;
                } else if (days > 30 && days < 90) {
                    waveProgress = 20;
                } else if (days >= 90 && days < 180) {
                    waveProgress = 25;
                } else if (days >= 180 && days < 270) {
                    waveProgress = 30;
                } else {
                    waveProgress = 35;
                }

            } else if (years > 0) {

                // From one year up the level climbs in steps: for example 6 years gives 50, 14
                // gives 70, and anything above 20 gives 90. A negative year count falls to the
                // final else and also gives 90.
                final int currentYear = years;
                final int fullYears = currentYear / 10;

                if (currentYear >= 1 && currentYear <= 2) {
                    waveProgress = 40;
                } else if (currentYear >= 3 && currentYear <= 4) {
                    waveProgress = 45;
                } else if (currentYear >= 5 && currentYear <= 7) {
                    waveProgress = 50;
                } else if (currentYear >= 8 && currentYear <= 9) {
                    waveProgress = 55;
                } else if (currentYear >= 10 && currentYear <= 11) {
                    waveProgress = 60;
                } else if (currentYear >= 12 && currentYear <= 15) {
                    waveProgress = 70;
                } else if (currentYear >= 16 && currentYear <= 20) {
                    waveProgress = 80;
                } else {
                    waveProgress = 90;
                }

            } else {

                waveProgress = 90;
            }

            // Fill and border share the stored wave color; if K failed and waveView is null, the
            // exception is caught and logged.
            waveView.setProgressValue(waveProgress);

            waveView.setWaveColor(this.waveColor);
            waveView.setBorderColor(this.waveColor);

        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

    @Override
    public void onClick(View view) {

        try {
            // Only the wave view is registered with this listener in K, so other ids do nothing.
            if (view.getId() == R.id.lovewaveId) {

                AppUtils.fadeIn(activity, waveView);

                showInfoDialog();

            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

}
