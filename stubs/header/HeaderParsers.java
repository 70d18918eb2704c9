// Compile-level stand-in for Glide's ImageHeaderParserUtils: asks each parser in turn, rewinding the stream between them.
package header;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.BytePool;

public class HeaderParsers {
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    public static ImageHeaderParser.ImageType getType(BytePool pool, InputStream stream, List parsers) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Glide first wraps a stream without mark support in a pooled buffered stream; this stub
        // marks the stream as given, so reset throws IOException on such a stream.
        stream.mark(MARK_READ_LIMIT);
        for (Object parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(stream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                stream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(BytePool pool, InputStream stream, List parsers) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        stream.mark(MARK_READ_LIMIT);
        for (Object parser : parsers) {
            try {
                int orientation = ((ImageHeaderParser) parser).getOrientation(stream, pool);
                if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    return orientation;
                }
            } finally {
                stream.reset();
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }
}
