// Compile-level stand-in for OkHttp's HTTP/2 ErrorCode (library internals reached only by merged library cases).
package framing;

public enum ErrorCode {
    NO_ERROR,
    PROTOCOL_ERROR,
    INTERNAL_ERROR,
    FLOW_CONTROL_ERROR,
    REFUSED_STREAM,
    CANCEL
}
