// Compile-level stand-in for two library internals R8 merged under a Glide name (reached only by
// merged library cases): type 11 is Firestore's document-data parse context (B the accumulator, z
// the field path, A whether it is an array element); type 8 is the Realtime Database's host info.
package com.bumptech.glide.manager;

import core.DataSource;
import tasks.HandshakeResponse;

public class u_2 {
    public final int type;
    public final Object B;
    public final Object z;
    public final boolean A;
    public final String host;
    public final String namespace;
    public final boolean secure;

    public u_2(HandshakeResponse accumulator, Object path, boolean arrayElement, int type) {
        this.type = type;
        this.B = accumulator;
        this.z = path;
        this.A = arrayElement;
        this.host = null;
        this.namespace = null;
        this.secure = false;
    }

    public u_2(HandshakeResponse accumulator, Object path) {
        this(accumulator, path, false, 11);
    }

    public u_2(String host, String namespace, boolean secure, int type) {
        this.type = type;
        this.B = null;
        this.z = null;
        this.A = false;
        this.host = host;
        this.namespace = namespace;
        this.secure = secure;
    }

    /** Whether the data is parsed for a write (set, merge or update), where sentinels are allowed. */
    public boolean n0() {
        Object source = B instanceof HandshakeResponse ? ((HandshakeResponse) B).source : null;
        return source == DataSource.Set || source == DataSource.MergeSet || source == DataSource.Update;
    }

    /** The error for invalid data, naming the field when there is one. */
    public RuntimeException d(String reason) {
        String field = z == null || z.toString().isEmpty() ? "" : " (found in field " + z + ")";
        return new IllegalArgumentException("Invalid data. " + reason + field);
    }

    @Override
    public String toString() {
        return type == 8 ? "http" + (secure ? "s" : "") + "://" + host : String.valueOf(z);
    }
}
