/*
 * Handles clicks from several MainActivity dialogs, with mode choosing which dialog. Modes 0 and 1
 * answer a notification-settings prompt, mode 2 runs the chosen profile option for the side in
 * clickedSide, mode 3 cancels the dialog and any other mode dismisses it. The profile options open
 * the gallery, reset an avatar, rename, pick a gender, and pick or hide a birth date. Each chosen
 * option is logged as a PROFILE_OPTIONS event.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

import app.memory.util.AppUtils;
import com.galnonia.beenlovememory.R;
import com.galnonia.beenlovememory.activities.MainActivity;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import dialogs.DialogBuilder;
import picker.GenderSelectListener;

public final class MainDialogClickListener2 implements DialogInterface.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    public MainDialogClickListener2(MainActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode)
        {
            // Mode 0 opens the system notification settings before dismissing and logs
            // OPEN_SETTINGS. Mode 1 only dismisses and logs CANCEL under the same event name.
            case 0: {
                AppUtils.vibrateTick(activity);
                AppUtils.openNotificationSettings(activity);
                dialog.dismiss();
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "NOT_OPEN_SETTINGS_DIALOG", "OPEN_SETTINGS");
                break;
            }

            case 1: {
                AppUtils.vibrateTick(activity);
                dialog.dismiss();
                AppUtils.logActivityEvent(activity.analytics, activity.screenName, "NOT_OPEN_SETTINGS_DIALOG", "CANCEL");
                break;
            }

            case 2: {
                AppUtils.vibrateTick(activity);

                String eventValue = "";
                // which is the tapped item's index. Each handled index records its event name
                // before acting, so the log below still happens when the action throws and the
                // exception is caught.
                switch (which)
                {
                    case 0: {
                        eventValue = "CHANGE_AVATAR";
                        try { activity.openGallery(); }catch (Exception e){ AppUtils.logException(e); }
                        break;
                    }

                    case 1: {
                        eventValue = "RESET_AVATAR";
                        try {
                            // Any clickedSide other than LEFT is treated as the right side here,
                            // and also in the birth date and hide branches.
                            if (activity.clickedSide.equals("LEFT")) {
                                activity.leftAvatar.setImageResource(R.drawable.default_avatar_1);
                                activity.prefs.putStringPref("KEY_LEFT_IMG_PATH", "");
                                AppUtils.fadeIn(activity, activity.leftAvatar);
                            }
                            else {
                                activity.rightAvatar.setImageResource(R.drawable.default_avatar_2);
                                activity.prefs.putStringPref("KEY_RIGHT_IMG_PATH", "");
                                AppUtils.fadeIn(activity, activity.rightAvatar);
                            }

                            com.bumptech.glide.c_2.T(activity, false);
                        }catch (Exception e){ AppUtils.logException(e); }
                        break;
                    }

                    case 2: {
                        eventValue = "CHANGE_NAME";
                        //Show name dialog
                        MainActivity.showNicknameDialog(activity);
                        break;
                    }

                    case 3: {
                        eventValue = "CHANGE_GENDER";
                        //Show gender select dialog
                        try{
                            // The labels come from string resources in male, female, hide order,
                            // matching positions 0, 1 and 2.
                            CharSequence[] items = new CharSequence[] {activity.getResources().getString(R.string.male), activity.getResources().getString(R.string.female),
                                    activity.getResources().getString(R.string.hide) };
                            // Position 2, the hide choice, stays selected when the side has no
                            // stored gender or clickedSide is neither LEFT nor RIGHT. A stored
                            // MALE gives 0, and any other non-empty value gives 1.
                            int checked_pos = 2;

                            if (activity.clickedSide.equals("LEFT") && !activity.leftGender.isEmpty()){
                                checked_pos = activity.leftGender.equals("MALE") ? 0 : 1;
                            }
                            else if (activity.clickedSide.equals("RIGHT") && !activity.rightGender.isEmpty()){
                                checked_pos = activity.rightGender.equals("MALE") ? 0 : 1;
                            }
                            activity.selectedPosition = checked_pos;

                            DialogBuilder alertDialogBuilder = new DialogBuilder(activity);
                            alertDialogBuilder.setTitle("Select Gender");
                            // The single-choice items use GenderSelectListener with mode 1, and
                            // GenderChoiceListener receives the same items array.
                            alertDialogBuilder.setSingleChoiceItems(items, checked_pos, new GenderSelectListener(1, activity));
                            alertDialogBuilder.setPositiveButton(new GenderChoiceListener(activity, items));
                            alertDialogBuilder.setNegativeButton(null);
                            alertDialogBuilder.create().show();
                        }catch (Exception e){ AppUtils.logException(e); }
                        break;
                    }

                    case 4: {
                        eventValue = "CHANGE_DOB";
                        //Show birthday select listener
                        try {
                            long selected_dob;
                            long dob = System.currentTimeMillis();
                            // If this side has no date (-1) and the other side has one, the other
                            // side's value is copied into this side's field at once, before any
                            // pick is confirmed. Otherwise a positive stored value is used, and
                            // anything else falls back to now.
                            if (activity.clickedSide.equals("LEFT")) {
                                if (activity.leftDobMillis == -1 && activity.rightDobMillis != -1) {
                                    activity.leftDobMillis = activity.rightDobMillis;
                                    selected_dob = activity.rightDobMillis;
                                }
                                else if (activity.leftDobMillis > 0) selected_dob = activity.leftDobMillis;
                                else selected_dob = dob;
                            }
                            else {
                                if (activity.rightDobMillis == -1 && activity.leftDobMillis != -1) {
                                    activity.rightDobMillis = activity.leftDobMillis;
                                    selected_dob = activity.leftDobMillis;
                                }
                                else if (activity.rightDobMillis > 0) selected_dob = activity.rightDobMillis;
                                else selected_dob = dob;
                            }
                            //GET THE SELECTED DATE
                            Calendar calendar = Calendar.getInstance(Locale.getDefault());
                            calendar.setTimeInMillis(selected_dob);
                            // selectedTab holds the year of the starting date, and after the shift
                            // below it holds the year written back into the calendar.
                            activity.selectedTab = calendar.get(Calendar.YEAR);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            int month = calendar.get(Calendar.MONTH);

                            // This side is still -1 only when neither side had a date, so the
                            // picker then starts sixteen years before the current date. A stored
                            // value of 0 or below, other than -1, starts at now with no shift.
                            if ((activity.clickedSide.equals("LEFT") && activity.leftDobMillis == -1)
                                    || (activity.clickedSide.equals("RIGHT") && activity.rightDobMillis == -1)
                            ) {
                                activity.selectedTab -= 16;
                                calendar.set(Calendar.YEAR, activity.selectedTab);
                                selected_dob = calendar.getTimeInMillis();
                            }

                            long today = System.currentTimeMillis();

                            //DATE CONSTRAINTS
                            com.google.android.material.datepicker.a_2 constraint = new com.google.android.material.datepicker.a_2();
                            // The calendar opens at the chosen date and ends at the current month.
                            constraint.c = selected_dob;
                            constraint.b = today;

                            com.google.android.material.datepicker.r_2 builder = new com.google.android.material.datepicker.r_2(
                                    new com.google.android.material.datepicker.d0());
                            builder.d = "SELECT BIRTHDAY";
                            builder.c = 0;
                            builder.b = constraint.a();

                            // getRawOffset ignores daylight saving. In a zone at UTC+2 it adds
                            // 7,200,000 ms to the starting millis.
                            builder.e = (selected_dob + TimeZone.getDefault().getRawOffset());
                            com.google.android.material.datepicker.s_2 picker = builder.a();

                            picker.J0.add(new DobSelectListener(0, activity));
                            picker.l0(activity.z(), null);
                        }catch (Exception e){ AppUtils.logException(e); }
                        break;
                    }

                    case 5: {
                        eventValue = "HIDE_DOB";
                        //Hide dob view for selected profile
                        try {
                            if (activity.clickedSide.equals("LEFT")){
                                activity.leftDobView.setVisibility(View.GONE);
                                activity.prefs.putBooleanPref("KEY_LEFT_HIDE_DOB", true);
                            }
                            else {
                                activity.rightDobView.setVisibility(View.GONE);
                                activity.prefs.putBooleanPref("KEY_RIGHT_HIDE_DOB", true);
                            }
                        }catch (Exception e){ AppUtils.logException(e); }
                        break;
                    }
                }
                // An index outside 0 to 5 leaves eventValue empty, so nothing is logged.
                if (!eventValue.isEmpty())
                    AppUtils.logActivityEvent(activity.analytics, activity.screenName, "PROFILE_OPTIONS", eventValue);
                break;
            }

            // Unlike dismiss in the default branch, cancel also fires the dialog's cancel listener
            // if one is set.
            case 3: {
                dialog.cancel();
                break;
            }

            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
