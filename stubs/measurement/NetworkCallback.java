// Compile-level stand-in for analytics' upload network callback (library internals reached only by merged library cases).
package measurement;

import java.util.Map;

public interface NetworkCallback {
    void reportFailure(String appId, int status, Throwable error, byte[] response, Map headers);
}
