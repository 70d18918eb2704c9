package app.callbacks;

import pickerview.OnColorSelectedListener;

/**
 * Holds a kind tag and a value for use as a colour-palette listener: kind 0 serves the home
 * screen's heart colour, kind 1 the wave colour of a LoveWaveFragment. A tap in the palette only
 * moves the selection; the colour is applied when the dialog is confirmed, so nothing changes
 * here.
 */
public final class TaggedValueHolder implements OnColorSelectedListener {
    /**
     * This class reads neither field itself; they only travel with the listener.
     */
    public final int kind;
    public final Object value;

    public TaggedValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onColorSelected(int color) {
    }
}
