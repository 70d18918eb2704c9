// Compile-level stand-in for Glide's ImageReader (library internals reached only by merged library cases).
package imagereader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageStreamReader {
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    ImageHeaderParser.ImageType readImageType() throws IOException;

    int readData() throws IOException;

    /** stopGrowingBuffers. */
    void write();
}
