// Stand-in for play-services-appset's parcel codec holder (not on the classpath; library internals
// reached only by the app-set case of ClientDispatcher): code is the request's safe-parcel version.
package velvotor.client;

public final class AppSetCodec {
    public static final int code = 1;

    private AppSetCodec() {
    }
}
