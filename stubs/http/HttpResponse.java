// Stand-in for OkHttp's Response under a second name the code uses; the same fields as Response.
package http;

public class HttpResponse extends Response {
    public HttpResponse(okhttp3.Response response) {
        super(response);
    }
}
