// Stand-in for the colour picker library's ColorWheelRendererFactory under the name MainActivity uses:
// the renderer is the wheel type, which the picker view keeps.
package consent;

public final class RendererFactory {
    private RendererFactory() {
    }

    public static Object create(int wheelType) {
        // Gives the wheel type back; the colour picker library builds a circle or flower renderer
        // for it.
        return wheelType;
    }
}
