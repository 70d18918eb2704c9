// Stand-in for Material's MaterialTimePicker under its shrunk name (the real class is final): d0
// takes the arguments and builds the real picker, J0 adds positive-button listeners (d1 then holds
// the chosen time), l0 shows it.
package com.google.android.material.timepicker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashSet;

public class j_2 {
    public MaterialTimePicker picker;
    public m_2 d1 = new m_2(TimeFormat.CLOCK_12H);
    public final LinkedHashSet<View.OnClickListener> J0 = new LinkedHashSet<View.OnClickListener>() {
        @Override
        public boolean add(final View.OnClickListener listener) {
            // Each call attaches the listener to the current picker, even when the set already
            // holds it, while the real picker keeps a listener only once. A later d0 builds a new
            // picker without these listeners, whereas the real fragment keeps its set across
            // setArguments.
            picker().addOnPositiveButtonClickListener(v -> {
                d1.B = picker.getHour();
                d1.C = picker.getMinute();
                d1.E = picker.getHour() < 12 ? 0 : 1;
                listener.onClick(v);
            });
            return super.add(listener);
        }
    };

    /** setArguments: reads the time model and texts the way MaterialTimePicker.newInstance stores them. */
    public void d0(Bundle args) {
        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
        m_2 model = args.getParcelable("TIME_PICKER_TIME_MODEL");
        if (model != null) {
            d1 = model;
            builder.setTimeFormat(model.format == 1 ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H);
            builder.setHour(model.B);
            builder.setMinute(model.C);
        }
        builder.setInputMode(args.getInt("TIME_PICKER_INPUT_MODE", MaterialTimePicker.INPUT_MODE_CLOCK));
        CharSequence title = args.getCharSequence("TIME_PICKER_TITLE_TEXT");
        int titleRes = args.getInt("TIME_PICKER_TITLE_RES", 0);
        if (titleRes != 0) {
            builder.setTitleText(titleRes);
        } else if (title != null) {
            builder.setTitleText(title);
        }
        int positive = args.getInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
        if (positive != 0) {
            builder.setPositiveButtonText(positive);
        }
        int negative = args.getInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
        if (negative != 0) {
            builder.setNegativeButtonText(negative);
        }
        int theme = args.getInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
        if (theme != 0) {
            builder.setTheme(theme);
        }
        picker = builder.build();
    }

    private MaterialTimePicker picker() {
        if (picker == null) {
            picker = new MaterialTimePicker.Builder().build();
        }
        return picker;
    }

    /** show(fragmentManager, tag) */
    public void l0(FragmentManager fragmentManager, String tag) {
        picker().show(fragmentManager, tag);
    }
}
