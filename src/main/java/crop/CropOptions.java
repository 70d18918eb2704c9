package crop;

/** How the picked image is cut: with fixAspectRatio, the centre part of the given ratio is kept. */
public class CropOptions {
    /**
     * With the defaults 1 and 1, a fixed ratio keeps a centred square.
     */
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio = false;
    public boolean autoZoomEnabled = true;
    public boolean multiTouchEnabled = false;
}
