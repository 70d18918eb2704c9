// Compile-level stand-in for the HTTP/2 settings ids the gRPC OkHttp frame logger prints (library internals reached only by merged library cases).
package transport;

public enum SettingId {
    HEADER_TABLE_SIZE(1),
    ENABLE_PUSH(2),
    MAX_CONCURRENT_STREAMS(4),
    MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6),
    INITIAL_WINDOW_SIZE(7);

    public final int index;

    SettingId(int index) {
        this.index = index;
    }
}
