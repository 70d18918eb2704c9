/*
 * Builds a dialog whose view is a scrollable ColorPickerView palette, set up from the arguments
 * that ColorPickerBuilder.create() writes. selectedColor starts as the argument colour and follows
 * each palette selection. The OK button sends it with the dialog id to the host activity, and a
 * dismissal tells the host through onDialogDismissed.
 */
package colorpicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import pickerview.ColorPickerView;
import pickerview.OnColorSelectedListener;

/**
 * A colour dialog: a palette of preset colours (with lighter and darker shades when asked). A tap
 * selects a colour; OK reports it to the host activity if it is a ColorPickerListener.
 */
public class ColorPickerFragment extends DialogFragment {
    /**
     * These argument keys are shared with ColorPickerBuilder, which writes them under the same
     * names.
     */
    static final String ARG_ID = "id";
    static final String ARG_COLOR = "color";
    static final String ARG_PRESETS = "presets";
    static final String ARG_SHADES = "showColorShades";

    public static final int[] presetColors = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39,
            0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF9E9E9E,
            0xFF607D8B, 0xFF000000};

    /**
     * Kept in a field so the OK listener reads the latest tap rather than the starting colour.
     */
    public int selectedColor;

    /** Shows the dialog under the given tag. */
    public void l0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing arguments fall back to id 0, opaque black, the built-in presets and no shades.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final int dialogId = args.getInt(ARG_ID, 0);
        selectedColor = args.getInt(ARG_COLOR, 0xFF000000);
        int[] presets = args.getIntArray(ARG_PRESETS);
        if (presets == null) {
            presets = presetColors;
        }
        // With shades on, each preset becomes three swatches, so the 20 built-in colours give 60.
        if (args.getBoolean(ARG_SHADES, false)) {
            presets = withShades(presets);
        }
        ColorPickerView palette = new ColorPickerView(requireContext(), presets);
        palette.setSelectedColor(selectedColor);
        palette.colorSelectedListeners.add(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                selectedColor = color;
            }
        });
        ScrollView scroller = new ScrollView(requireContext());
        scroller.addView(palette);
        return new AlertDialog.Builder(requireContext())
                .setView(scroller)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The host is checked at tap time, so a host that does not implement
                        // ColorPickerListener gets no call.
                        if (getActivity() instanceof ColorPickerListener) {
                            ((ColorPickerListener) getActivity()).onColorSelected(dialogId, selectedColor);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof ColorPickerListener) {
            ((ColorPickerListener) getActivity()).onDialogDismissed();
        }
    }

    /**
     * Lays out the swatches as lighter, original, then darker for each input colour in order. For
     * 0xFFF44336 the first three entries are its 1.35 shade, the colour itself and its 0.65 shade.
     */
    private static int[] withShades(int[] colors) {
        int[] result = new int[colors.length * 3];
        for (int i = 0; i < colors.length; i++) {
            result[i * 3] = shade(colors[i], 1.35f);
            result[i * 3 + 1] = colors[i];
            result[i * 3 + 2] = shade(colors[i], 0.65f);
        }
        return result;
    }

    /**
     * Scales each RGB channel, caps it at 255 and keeps alpha. For example, red 0xF4 (244) times
     * 1.35 is 329.4, which is capped to 255, while 244 times 0.65 is 158.6, which rounds to 159.
     */
    private static int shade(int color, float factor) {
        int r = Math.min(255, Math.round(Color.red(color) * factor));
        int g = Math.min(255, Math.round(Color.green(color) * factor));
        int b = Math.min(255, Math.round(Color.blue(color) * factor));
        return Color.argb(Color.alpha(color), r, g, b);
    }
}
