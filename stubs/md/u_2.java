// Stand-in for OkHttp's OkHttpClient.Builder under its shrunk name: hands on to the real builder.
package md;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class u_2 {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    /** Sets the connect, read and write timeouts. */
    public u_2 a(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        builder.readTimeout(timeout, unit);
        builder.writeTimeout(timeout, unit);
        return this;
    }
}
