package pickerview;

/** Told of each colour the user taps in a palette view, before the dialog is confirmed. */
public interface OnColorSelectedListener {
    /**
     * Called on the main thread from the swatch's click handler.
     */
    void onColorSelected(int color);
}
