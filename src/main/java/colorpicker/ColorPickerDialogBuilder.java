/*
 * Pairs a PickerDialogBuilder with a ColorPickerView made on the same context. build() places the
 * palette as the dialog's view, and DialogButtonListener reads the chosen colour from
 * colorPickerView.
 */
package colorpicker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import pickerview.ColorPickerView;

/** Builds the heart-colour dialog: a palette view inside an alert dialog. */
public class ColorPickerDialogBuilder {
    public final PickerDialogBuilder dialogBuilder;
    public final ColorPickerView colorPickerView;

    public ColorPickerDialogBuilder(Context context) {
        dialogBuilder = new PickerDialogBuilder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public AlertDialog build() {
        dialogBuilder.setView(colorPickerView);
        return dialogBuilder.create();
    }
}
