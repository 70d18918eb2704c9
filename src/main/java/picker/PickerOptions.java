package picker;

/** What the gallery pick asks for. Only one image is ever taken back. */
public class PickerOptions {
    /**
     * Defaults ask for exactly one image, with no camera and no crop.
     */
    public int maxImages = 1;
    public int minImages = 1;
    public boolean multiSelect = false;
    public boolean showCamera = false;
    public boolean useCrop = false;
}
