package colorpicker;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** The alert-dialog builder behind the colour pickers: v sets the title, t and r the buttons. */
public class PickerDialogBuilder extends AlertDialog.Builder {

    public PickerDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Each setter returns this builder type, so calls chain without casting back from
     * AlertDialog.Builder.
     */
    public PickerDialogBuilder v(CharSequence title) {
        setTitle(title);
        return this;
    }

    public PickerDialogBuilder t(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public PickerDialogBuilder r(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }
}
