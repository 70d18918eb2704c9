// Stand-in for OkHttp's OkHttpClient under its shrunk name: the real client built from the builder.
package md;

import okhttp3.OkHttpClient;

public class v_2 {
    public final OkHttpClient client;

    public v_2(u_2 builder) {
        this.client = builder.builder.build();
    }
}
