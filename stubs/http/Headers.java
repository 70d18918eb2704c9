// Stand-in for OkHttp's Headers under the name the code uses: hands on to okhttp3.Headers.
package http;

public class Headers {
    public final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public String get(String name) {
        return headers.get(name);
    }
}
