// Stand-in for Glide's GlideException under its shrunk name: holds the real exception (may be null).
package y3;

import com.bumptech.glide.load.engine.GlideException;

public class a0_2 extends Exception {
    public final GlideException exception;

    public a0_2(GlideException exception) {
        super(exception != null ? exception.getMessage() : "Image load failed", exception);
        this.exception = exception;
    }
}
