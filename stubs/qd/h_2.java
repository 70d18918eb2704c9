// Stand-in for OkHttp's RealCall under its shrunk name: e(callback) enqueues the request on the
// real client and reports to the callback on OkHttp's thread.
package qd;

import java.io.IOException;

import http.HttpCallback;
import http.HttpResponse;
import md.e_2;
import md.v_2;
import md.z_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class h_2 {
    public final Call call;

    public h_2(v_2 client, androidx.appcompat.widget.v_2 request, boolean forWebSocket) {
        this.call = client.client.newCall(request.request);
    }

    /** enqueue, for the app's HttpCallback. */
    public void e(final HttpCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    callback.onResponse(new HttpResponse(response));
                } finally {
                    // This stub closes the response after the callback; in OkHttp the callback has
                    // to close it itself.
                    response.close();
                }
            }
        });
    }

    /** enqueue, for a shrunk-name callback. */
    public void e(final e_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.h(e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    callback.o(new z_2(response));
                } finally {
                    response.close();
                }
            }
        });
    }
}
