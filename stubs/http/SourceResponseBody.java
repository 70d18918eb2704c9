// Stand-in for OkHttp's source-backed ResponseBody under the name the code uses: source reads the
// real body's bytes.
package http;

import java.io.BufferedInputStream;

import buffers.BufferedSource;

public class SourceResponseBody extends ResponseBody {
    public final BufferedSource source;

    public SourceResponseBody(okhttp3.ResponseBody body) {
        super(body);
        this.source = new BufferedSource(new BufferedInputStream(body.byteStream()));
    }
}
