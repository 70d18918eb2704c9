// Stand-in for OkHttp's Headers under its shrunk name: the real headers made from name/value pairs.
package md;

import okhttp3.Headers;

public class p_2 {
    public final Headers headers;

    public p_2(String[] namesAndValues) {
        this.headers = Headers.of(namesAndValues);
    }
}
