package app.callbacks;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.datepicker.t_2;

import java.util.Calendar;
import java.util.TimeZone;

import app.memory.util.AppUtils;
import app.settings.LoveWaveFragment;
import com.galnonia.beenlovememory.R;

/**
 * Holds a kind tag and a value for use as a t_2.
 */
public final class TaggedSelectListener implements t_2, MaterialPickerOnPositiveButtonClickListener<Object> {
	public final Object value;
	public final int kind;

	public TaggedSelectListener(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	/** The date picker's selection: UTC midnight of the chosen day, as a Long. */
	@Override
	public final void onPositiveButtonClick(Object selection) {
		switch (kind) {
			case 1:
				setLoveStartDate((LoveWaveFragment) value, (Long) selection);
				break;
			default:
				break;
		}
	}

	public final void a(Object selection) {
		onPositiveButtonClick(selection);
	}

	/**
	 * Stores the chosen day (local midnight) as KEY_LOVE_START_DATE and refreshes the day and year
	 * counters, the days label, the wave and the timer's start date.
	 */
	public static void setLoveStartDate(LoveWaveFragment frag, Long selection) {
		if (frag == null || selection == null) {
			return;
		}
		try {
			Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			utc.setTimeInMillis(selection);
			Calendar start = Calendar.getInstance();
			start.clear();
			start.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
			long startMillis = Math.min(start.getTimeInMillis(), System.currentTimeMillis());

			frag.prefs.putLongPref("KEY_LOVE_START_DATE", startMillis);
			frag.activity.updateLoveCounters();

			frag.daysCounter = frag.prefs.getIntPref("KEY_LOVE_DAYS_COUNTER", 1);
			frag.yearsCounter = frag.prefs.getIntPref("KEY_LOVE_YEARS_COUNTER", 0);
			if (frag.counterTextView != null) {
				frag.counterTextView.setText(String.valueOf(frag.daysCounter));
			}
			// The label as LoveWaveFragment sets it: the stored text, and "Day" for a first day.
			frag.bottomLabel = frag.daysCounter <= 1 ? "Day"
					: frag.prefs.getStringPref("KEY_LOVE_WAVE_BOTTOM_TEXT", frag.B().getString(R.string.days));
			if (frag.bottomTextView != null) {
				frag.bottomTextView.setText(frag.bottomLabel);
			}
			frag.updateWave();
		} catch (Exception e) {
			AppUtils.logException(e);
		}
	}
}
