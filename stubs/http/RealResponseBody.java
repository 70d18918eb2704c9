// Stand-in for OkHttp's RealResponseBody under the name the code uses: source is the real body's
// okio source (read either this one or the inherited stream view, not both).
package http;

public class RealResponseBody extends SourceResponseBody {
    public final okio.BufferedSource source;

    public RealResponseBody(okhttp3.ResponseBody body) {
        super(body);
        this.source = body.source();
    }
}
