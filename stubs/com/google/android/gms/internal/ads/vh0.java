// Compile-level stand-in for a library internal under its shrunk name (reached only by merged library
// cases): the context a realtime connection is made with.
package com.google.android.gms.internal.ads;

public class vh0 {
    public final Object logger;
    public final Object authTokenProvider;
    public final Object appCheckTokenProvider;
    public final Object logContext;
    public final String persistenceKey;
    public final String appId;
    public final String sslCacheDirectory;

    public vh0(Object logger, Object authTokenProvider, Object appCheckTokenProvider, Object logContext,
               String persistenceKey, String appId, String sslCacheDirectory) {
        this.logger = logger;
        this.authTokenProvider = authTokenProvider;
        this.appCheckTokenProvider = appCheckTokenProvider;
        this.logContext = logContext;
        this.persistenceKey = persistenceKey;
        this.appId = appId;
        this.sslCacheDirectory = sslCacheDirectory;
    }
}
