// Stand-in for OkHttp's Util under the name the code uses: picks a body's charset from its byte
// order mark, as okhttp3.internal.Util.bomAwareCharset does.
package httputil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import buffers.BufferedSource;

public final class HttpUtil {
    private HttpUtil() {
    }

    /** The charset a BOM at the start names (the BOM is skipped), else the given one. */
    public static Charset readBomAsCharset(BufferedSource source, Charset charset) throws IOException {
        InputStream in = source.input;
        // Without mark support no BOM is checked; OkHttp always peeks the source for one.
        if (!in.markSupported()) {
            return charset;
        }
        in.mark(4);
        int b0 = in.read(), b1 = in.read(), b2 = in.read(), b3 = in.read();
        in.reset();
        if (b0 == 0xEF && b1 == 0xBB && b2 == 0xBF) {
            in.skip(3);
            return StandardCharsets.UTF_8;
        }
        if (b0 == 0x00 && b1 == 0x00 && b2 == 0xFE && b3 == 0xFF) {
            in.skip(4);
            return Charset.forName("UTF-32BE");
        }
        if (b0 == 0xFF && b1 == 0xFE && b2 == 0x00 && b3 == 0x00) {
            in.skip(4);
            return Charset.forName("UTF-32LE");
        }
        if (b0 == 0xFE && b1 == 0xFF) {
            in.skip(2);
            return StandardCharsets.UTF_16BE;
        }
        if (b0 == 0xFF && b1 == 0xFE) {
            in.skip(2);
            return StandardCharsets.UTF_16LE;
        }
        return charset;
    }
}
