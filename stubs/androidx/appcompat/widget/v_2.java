// Stand-in for OkHttp's Request, which R8 moved under an appcompat name: holds the real request.
package androidx.appcompat.widget;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class v_2 {
    public final Request request;

    public v_2(Request request) {
        this.request = request;
    }

    /** Request(url, method, headers, body, tags), built through the real Request.Builder. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public v_2(HttpUrl url, String method, md.p_2 headers, RequestBody body, Map<Class<?>, Object> tags) {
        Request.Builder builder = new Request.Builder().url(url).method(method, body);
        if (headers != null) {
            builder.headers(headers.headers);
        }
        if (tags != null) {
            for (Map.Entry<Class<?>, Object> tag : tags.entrySet()) {
                builder.tag((Class) tag.getKey(), tag.getValue());
            }
        }
        this.request = builder.build();
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
