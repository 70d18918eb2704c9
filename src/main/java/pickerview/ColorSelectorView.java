package pickerview;

import android.content.Context;

import java.util.ArrayList;

/** The colour palette of the wave-colour dialog; selectionListeners are told of each tap. */
public class ColorSelectorView extends ColorPickerView {

    /**
     * This is the same list object as colorSelectedListeners, so adding to either one registers
     * the listener.
     */
    public final ArrayList selectionListeners = colorSelectedListeners;

    public ColorSelectorView(Context context) {
        super(context);
    }
}
