package helpers;

/** Picks how a colour palette is drawn; the palette views keep the value as given. */
public final class FutureUtils {

    private FutureUtils() {
    }

    /**
     * Returns the type boxed as an Integer; nothing is built.
     */
    public static Object createRenderer(int type) {
        return type;
    }
}
