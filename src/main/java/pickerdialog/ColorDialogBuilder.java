/*
 * Pairs one PickerDialogBuilder with one ColorSelectorView. create attaches the view and builds
 * the dialog, and pickerView stays public so the OK listener can read the chosen colour
 * afterwards.
 */
package pickerdialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import colorpicker.PickerDialogBuilder;
import pickerview.ColorSelectorView;

/** Builds the wave-colour dialog: a palette view inside an alert dialog. */
public class ColorDialogBuilder {
    public final PickerDialogBuilder dialogBuilder;
    public final ColorSelectorView pickerView;

    public ColorDialogBuilder(Context context) {
        dialogBuilder = new PickerDialogBuilder(context);
        pickerView = new ColorSelectorView(context);
    }

    public AlertDialog create() {
        dialogBuilder.setView(pickerView);
        return dialogBuilder.create();
    }
}
