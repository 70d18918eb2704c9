/*
 * Applies a gender choice from a list dialog to one of the two profile sides in MainActivity. The
 * chosen label is compared with the localized male and female strings, which gives a stored code
 * and an icon. host.clickedSide then picks the side whose icon is shown or hidden, whose
 * preference is saved and whose field is updated.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;

import app.memory.util.AppUtils;

public final class GenderChoiceListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;
	public final CharSequence[] genderLabels;

	public GenderChoiceListener(MainActivity activity, CharSequence[] genderLabels) {
		this.activity = activity;
		this.genderLabels = genderLabels;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MainActivity host = activity;
		// The index comes from host.selectedPosition, not from which, so it must be set before
		// the dialog is clicked.
		int clickedIndex = host.selectedPosition;
		String genderLabel = genderLabels[clickedIndex].toString();

		try {
			// These defaults stand when the label matches neither string. The icon is then hidden
			// and an empty gender is stored.
			String gender = "";
			int icon = -1;

			if (genderLabel.equals(host.getString(R.string.male))) {
				gender = "MALE";
				icon = R.drawable.ic_gender_male;
			} else if (genderLabel.equals(host.getString(R.string.female))) {
				gender = "FEMALE";
				icon = R.drawable.ic_gender_female;
			}

			// Any value other than "LEFT" updates the right side.
			if (host.clickedSide.equals("LEFT")) {
				if (icon > 0) {
					host.leftGenderIcon.setImageResource(icon);
					host.leftGenderIcon.setVisibility(View.VISIBLE);
				} else {
					host.leftGenderIcon.setVisibility(View.GONE);
				}
				// The preference and the in-memory field are written together so they stay in
				// step.
				host.prefs.putStringPref("KEY_LEFT_GENDER", gender);
				host.leftGender = gender;
			} else {
				if (icon > 0) {
					host.rightGenderIcon.setImageResource(icon);
					host.rightGenderIcon.setVisibility(View.VISIBLE);
				} else {
					host.rightGenderIcon.setVisibility(View.GONE);
				}
				host.prefs.putStringPref("KEY_RIGHT_GENDER", gender);
				host.rightGender = gender;
			}
		} catch (Exception e) {
			AppUtils.logException(e);
		}
	}
}
