/*
 * Shows the time elapsed since the stored start date together with the current clock time, using
 * an ElapsedTimeTicker that rewrites the fragment's TextViews every second. J caches the hosting
 * MainActivity, K inflates the layout, binds eight TextViews and starts the ticker, and M cancels
 * it. The ticker reads both the views and mainActivity, so K binds the views before it starts the
 * ticker.
 */
package app.settings;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.s_2;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;

import app.memory.util.AppPreferences;
import app.memory.util.AppUtils;

public class TimerFragment extends s_2 {

    public TextView yearText, monthText, weekText, dayText, hourText, minuteText, secondText, startDayText;

    public MainActivity mainActivity = null;
    public ElapsedTimeTicker ticker;

    public static final int DEFAULT_OFFSET = 0;

    @Override
    public final void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);

        try {
            // If the host is not a MainActivity, the cast throws, the error is logged and
            // mainActivity stays null. Every tick then fails and logs its error instead of
            // updating.
            mainActivity = (MainActivity) s();
            AppPreferences.getInstance(mainActivity);
        } catch (Exception e){
            AppUtils.logException(e);
        }
    }

    @Override
    public final View K(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_viewpager2, container, false);

        try {
            yearText = view.findViewById(R.id.text_year);
            monthText = view.findViewById(R.id.text_month);
            weekText = view.findViewById(R.id.text_week);
            dayText = view.findViewById(R.id.text_day);
            hourText = view.findViewById(R.id.text_hour);
            minuteText = view.findViewById(R.id.text_min);
            secondText = view.findViewById(R.id.text_sec);
            startDayText   = view.findViewById(R.id.frag2_love_start_day_id);

            try {
                ticker = new ElapsedTimeTicker(this);
                ticker.start();
            } catch (Exception e){
                AppUtils.logException(e);
            }

        } catch (Exception e){
            AppUtils.logException(e);
        }

        return view;
    }

    @Override
    public final void M() {
        c0 = true;
        // The ticker is cancelled and dropped, so a second call finds null and does nothing.
        CountDownTimer timer = ticker;
        if (timer != null) {
            timer.cancel();
            ticker = null;
        }
    }


}
