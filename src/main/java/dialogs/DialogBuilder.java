/*
 * Adds overloads that take only a listener and use the platform's OK and Cancel labels. They
 * return this subclass, so chained calls keep these overloads in reach.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert-dialog builder: an AppCompat AlertDialog.Builder with OK/Cancel buttons that
 * take just a listener.
 */
public class DialogBuilder extends AlertDialog.Builder {

    public DialogBuilder(Context context) {
        super(context);
    }

    public DialogBuilder setPositiveButton(DialogInterface.OnClickListener listener) {
        setPositiveButton(android.R.string.ok, listener);
        return this;
    }

    public DialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        setNegativeButton(android.R.string.cancel, listener);
        return this;
    }

    /**
     * Alias of setPositiveButton(listener), with the same label and return value.
     */
    public DialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
        return setPositiveButton(listener);
    }

    /**
     * Alias of setNegativeButton(listener).
     */
    public DialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
        return setNegativeButton(listener);
    }
}
