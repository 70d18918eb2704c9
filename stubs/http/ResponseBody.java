// Stand-in for OkHttp's ResponseBody under the name the code uses: hands on to okhttp3.ResponseBody.
package http;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public abstract class ResponseBody implements Closeable {
    public final okhttp3.ResponseBody body;

    protected ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /** The charset of the content type, UTF-8 when it names none. */
    public Charset charset() {
        MediaType type = body.contentType();
        return type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
    }

    @Override
    public void close() {
        body.close();
    }
}
