/*
 * Collects colour-dialog settings in public fields. create() packs the id, starting colour,
 * presets and shades flag into a new ColorPickerFragment's arguments, which its onCreateDialog
 * reads back.
 */
package colorpicker;

import android.os.Bundle;

/** Settings of a ColorPickerFragment; create() gives the dialog to show. */
public class ColorPickerBuilder {
    public int dialogId = 0;
    public int dialogType = 0;
    public boolean allowCustom = true;
    public boolean allowPresets = true;
    public int colorShape = 1;
    public int color = 0xFF000000;
    public boolean showColorShades = true;
    /**
     * By default this points at the fragment's static presetColors array, not at a copy of it.
     */
    public int[] presets = ColorPickerFragment.presetColors;

    public ColorPickerFragment create() {
        ColorPickerFragment fragment = new ColorPickerFragment();
        Bundle args = new Bundle();
        args.putInt(ColorPickerFragment.ARG_ID, dialogId);
        args.putInt(ColorPickerFragment.ARG_COLOR, color);
        args.putIntArray(ColorPickerFragment.ARG_PRESETS, presets);
        args.putBoolean(ColorPickerFragment.ARG_SHADES, showColorShades);
        fragment.setArguments(args);
        return fragment;
    }
}
