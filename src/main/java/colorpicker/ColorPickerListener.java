package colorpicker;

/** The host of a ColorPickerFragment: told of the chosen colour and of the dialog closing. */
public interface ColorPickerListener {
    /**
     * dialogId is the id given to the builder, so one host can tell several pickers apart.
     */
    void onColorSelected(int dialogId, int color);

    /**
     * Also called after a colour was chosen.
     */
    void onDialogDismissed();
}
