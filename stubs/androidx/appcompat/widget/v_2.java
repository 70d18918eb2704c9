// Stand-in for OkHttp's Request, which R8 moved under an appcompat name: holds the real request.
package androidx.appcompat.widget;

import okhttp3.Request;

public class v_2 {
    public final Request request;

    public v_2(Request request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
