// Stand-in for OkHttp's Callback under the names the code uses (two shrunk name sets merged): the
// call reports a failed request to onError and an answer to onResponse.
package http;

import java.io.IOException;

public interface HttpCallback {
    default void onError(IOException e) {
        reportLoadFailure(e);
    }

    /**
     * Does nothing by default; OkHttp's Callback methods have no default bodies.
     */
    default void reportLoadFailure(IOException e) {
    }

    default void onResponse(Response response) {
        loadImageResponse((HttpResponse) response);
    }

    default void loadImageResponse(HttpResponse response) {
    }
}
