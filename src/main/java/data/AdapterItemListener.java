/*
 * Ignores a second tap on the colour already chosen. Otherwise it applies the colour name at the
 * tapped index to the story text and copies it into MainActivity's static textColor.
 */
package data;

import android.graphics.Color;
import android.view.View;

import com.galnonia.beenlovememory.activities.DetailActivity;
import com.galnonia.beenlovememory.activities.MainActivity;

import app.adapter.OnItemClickListener;
import app.memory.util.AppUtils;

/**
 * Type 23: a tap in the reading screen's text-colour list; the quote text takes the colour and it
 * is kept for the next quotes.
 */
public final class AdapterItemListener implements OnItemClickListener {
    public final int type;
    public final DetailActivity activity;

    public AdapterItemListener(int type, DetailActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, String name) {
        // Vibrates even on a repeated tap.
        AppUtils.vibrateShort(activity);
        if (activity.selectedColorIndex == position) {
            return;
        }
        // Set before parsing, so a colour that fails to parse still counts as chosen, and tapping
        // it again returns early.
        activity.selectedColorIndex = position;
        try {
            String color = activity.colorNames[position];
            activity.storyTextView.setTextColor(Color.parseColor(color));
            // Reached only when parsing succeeded.
            MainActivity.textColor = color;
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // Logged on every change of selection, including one whose colour failed to parse.
        AppUtils.logActivityEvent(activity.analytics, activity.tag, "TEXT_SETTINGS", "TEXT_COLOR");
    }
}
