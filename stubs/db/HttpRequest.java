// Stand-in for Firebase Storage's network request under a shrunk name (Storage is not served by any
// registry). The app's bucket is a local folder, so no request goes to a server: send() reports the
// object as not found on the network.
package db;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HttpRequest {
    /** Shared lock of the request class. */
    public static final Object lock = new Object();

    public final Object storageUri;
    public final Object bucket;
    public final long offset;
    public HttpURLConnection connection;
    public int responseCode;
    public Exception error;
    public Map<String, List<String>> headers = Collections.emptyMap();
    public int contentLength;
    public InputStream body;
    private boolean finished;

    public HttpRequest(Object storageUri, Object bucket, long offset) {
        this.storageUri = storageUri;
        this.bucket = bucket;
        this.offset = offset;
    }

    public void send() {
        responseCode = HttpURLConnection.HTTP_NOT_FOUND;
        error = new FileNotFoundException("The storage bucket is local; there is no remote object.");
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
