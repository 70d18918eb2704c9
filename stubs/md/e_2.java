// Stand-in for OkHttp's Callback under its shrunk name: h reports a failed request, o the response.
package md;

import java.io.IOException;

public interface e_2 {
    void h(IOException e);

    void o(z_2 response);
}
