// Compile-level stand-in for analytics' upload-result handler (library internals reached only by merged library cases).
package measurement;

import java.util.Map;

public interface UploadHandler {
    void onUploadResult(String appId, int status, Throwable error, byte[] response, Map headers);
}
