// Stand-in for OkHttp's Request.Builder under its shrunk name: hands on to the real builder.
package md;

import okhttp3.Request;

public class x_2 {
    public final Request.Builder builder = new Request.Builder();

    /** url */
    public x_2 d(String url) {
        builder.url(url);
        return this;
    }

    /** build */
    public androidx.appcompat.widget.v_2 a() {
        return new androidx.appcompat.widget.v_2(builder.build());
    }
}
