// Stand-in for OkHttp's Response under its shrunk name: B is the status code, E the body.
package md;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class z_2 {
    public final Response response;
    public final int B;
    public final Body E;

    public z_2(Response response) {
        this.response = response;
        this.B = response.code();
        this.E = new Body(response.body());
    }

    @Override
    public String toString() {
        return response.toString();
    }

    /** The response body; b() reads it whole. */
    public static final class Body {
        public final ResponseBody body;

        public Body(ResponseBody body) {
            this.body = body;
        }

        /** bytes */
        public byte[] b() throws IOException {
            return body != null ? body.bytes() : new byte[0];
        }
    }
}
