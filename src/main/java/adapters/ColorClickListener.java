package adapters;

import android.content.DialogInterface;
import android.view.View;

/** Receives a colour choice: the colour confirmed in a colour dialog, or a tapped colour row. */
public interface ColorClickListener {
    /**
     * Called with the colour confirmed in the dialog; onColorClick is called for a tapped row
     * instead.
     */
    void onColorSelected(DialogInterface dialog, int color);

    void onColorClick(View view, int position, String name);
}
