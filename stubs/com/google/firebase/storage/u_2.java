// Stand-in for Firebase Storage's stream-download task under its shrunk name (not served by any registry):
// the state the library case of app.storage.BackgroundTask reads and writes; the local bucket never runs it.
package com.google.firebase.storage;

import auth.RetryPolicy;
import db.HttpRequest;

public class u_2 {
    /** Internal state; 4 is "in progress". */
    public int h = 4;
    /** The reference being downloaded. */
    public final i_2 l;
    /** Retry and cancel state. */
    public final RetryPolicy m;
    /** Last error. */
    public Exception n;
    /** Last HTTP result code. */
    public int o;
    /** Bytes already downloaded (the resume offset). */
    public long q;
    /** The request in flight. */
    public HttpRequest t;
    /** ETag of the first response. */
    public String u;

    public u_2(i_2 reference, RetryPolicy retryPolicy) {
        this.l = reference;
        this.m = retryPolicy;
    }
}
