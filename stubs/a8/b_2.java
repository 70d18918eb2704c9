// Stand-in for Material's MaterialAlertDialogBuilder under its shrunk name: the shrunk setters
// hand on to the real builder.
package a8;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {

    public b_2(Context context) {
        super(context);
    }

    /** setCancelable */
    public b_2 J(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /** setMessage */
    public b_2 L(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** setNegativeButton */
    public b_2 N(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /** setPositiveButton */
    public b_2 P(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** setTitle */
    public b_2 R(CharSequence title) {
        setTitle(title);
        return this;
    }

    /** create */
    public AlertDialog m() {
        return create();
    }
}
