// Stand-in for Glide's DownsampleStrategy holder under a shrunk name: a is FIT_CENTER (the strategy
// fitCenter() pairs with FitCenter).
package f4;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class n_2 {
    public static final DownsampleStrategy a = DownsampleStrategy.FIT_CENTER;

    private n_2() {
    }
}
