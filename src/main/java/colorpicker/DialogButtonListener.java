package colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.galnonia.beenlovememory.activities.MainActivity;

import adapters.ColorClickListener;
import app.memory.util.AppUtils;

/**
 * Dialog buttons of the love-counter screen. Type 0: OK of the heart-colour dialog (host is the
 * ColorPickerDialogBuilder, arg the ColorClickListener told of the chosen colour). Type 2: save of
 * the nickname dialog (host is MainActivity, arg the EditText); the text goes to the left or right
 * nickname or to the header title, by the activity's clickedSide.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final Object host;
    public final int type;
    public final Object arg;

    public DialogButtonListener(Object host, int type, Object arg) {
        this.host = host;
        this.type = type;
        this.arg = arg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any type other than 0 or 2 only dismisses the dialog.
        switch (type) {
            case 0: {
                // host and arg are cast without checks, so they must match the type they were
                // passed with.
                ColorPickerDialogBuilder builder = (ColorPickerDialogBuilder) host;
                ((ColorClickListener) arg).onColorSelected(dialog, builder.colorPickerView.getSelectedColor());
                break;
            }
            case 2: {
                MainActivity activity = (MainActivity) host;
                try {
                    // A failure to hide the keyboard is logged and does not stop the save.
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(((EditText) arg).getWindowToken(), 0);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                // The dialog closes before the text is read, even when the name turns out blank.
                dialog.dismiss();
                try {
                    // Surrounding spaces are dropped, so a name of only spaces counts as blank.
                    String name = ((EditText) arg).getText().toString().trim();
                    // A blank name keeps the previous one.
                    if (name.isEmpty()) {
                        return;
                    }
                    // A side other than the three known ones saves nothing, but the event is still
                    // logged.
                    String side = activity.clickedSide;
                    if ("LEFT".equals(side)) {
                        activity.leftNameView.setText(name);
                        // The view and its preference are updated together so the shown name
                        // matches the stored one.
                        activity.prefs.putStringPref("KEY_LEFT_NICKNAME", name);
                    } else if ("RIGHT".equals(side)) {
                        activity.rightNameView.setText(name);
                        activity.prefs.putStringPref("KEY_RIGHT_NICKNAME", name);
                    } else if ("TOP_HEADER".equals(side)) {
                        activity.headerTitle.setText(name);
                        activity.prefs.putStringPref("KEY_LOVE_TOP_HEADING_TEXT", name);
                    }
                    AppUtils.logActivityEvent(activity.analytics, activity.screenName, "NICKNAME", side);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                break;
            }
            default:
                dialog.dismiss();
                break;
        }
    }
}
