// Stand-in for OkHttp's HttpUrl.Builder under its shrunk name: c parses the URL (against an optional
// base), a builds the real HttpUrl.
package md;

import okhttp3.HttpUrl;

public class q_2 {
    private HttpUrl base;
    private String input;

    /** parse(base, input) */
    public q_2 c(HttpUrl base, String input) {
        // The input is only stored here and checked in a(); OkHttp's parse checks it at once.
        this.base = base;
        this.input = input;
        return this;
    }

    /** build */
    public HttpUrl a() {
        HttpUrl url = base != null ? base.resolve(input) : HttpUrl.get(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        return url;
    }
}
