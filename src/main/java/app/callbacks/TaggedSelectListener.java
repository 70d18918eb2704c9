package app.callbacks;

import com.google.android.material.datepicker.t_2;

/**
 * Holds a kind tag and a value for use as a t_2.
 */
public final class TaggedSelectListener implements t_2 {
	public final Object value;
	public final int kind;

	public TaggedSelectListener(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}
}
