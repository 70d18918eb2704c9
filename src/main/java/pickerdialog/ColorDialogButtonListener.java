/*
 * Reads the palette's current selection only when the button is pressed, and passes the dialog and
 * that colour to ActionCallback.j in one call.
 */
package pickerdialog;

import android.content.DialogInterface;

import app.listeners.ActionCallback;

/** The wave-colour dialog's OK button: hands the chosen colour to the callback. */
public final class ColorDialogButtonListener implements DialogInterface.OnClickListener {
    public final ColorDialogBuilder builder;
    public final int type;
    public final ActionCallback callback;

    public ColorDialogButtonListener(ColorDialogBuilder builder, int type, ActionCallback callback) {
        this.builder = builder;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Taps made before this press are not forwarded here; only the selection at press time is
        // sent.
        callback.j(dialog, builder.pickerView.getSelectedColor());
    }
}
