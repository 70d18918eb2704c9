// Stand-in for the Realtime Database's websocket client internals (Firebase, not served by any
// registry; reached only by the websocket cases of TaskRunnable).
package app.websocket;

public class WebSocketException extends RuntimeException {
    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
