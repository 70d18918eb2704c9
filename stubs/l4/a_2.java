// Stand-in for Glide's BaseRequestOptions under its shrunk name: Glide's request options, with the
// shrunk calls u (downsample plus transformation) and f (disk cache strategy).
package l4;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public class a_2 extends RequestOptions {

    /** Downsamples with the strategy and applies the transformation (optionally unless required). */
    public a_2 u(DownsampleStrategy strategy, Transformation<Bitmap> transformation, boolean required) {
        downsample(strategy);
        if (required) {
            transform(transformation);
        } else {
            optionalTransform(transformation);
        }
        return this;
    }

    /** diskCacheStrategy */
    public a_2 f(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }
}
