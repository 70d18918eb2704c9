// Stand-in for OkHttp's Response under the name the code uses: status code, headers and body of a
// real okhttp3.Response as fields.
package http;

public class Response {
    public final okhttp3.Response response;
    public final int code;
    public final Headers headers;
    public final ResponseBody body;

    public Response(okhttp3.Response response) {
        this.response = response;
        this.code = response.code();
        this.headers = new Headers(response.headers());
        this.body = response.body() != null ? new RealResponseBody(response.body()) : null;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
