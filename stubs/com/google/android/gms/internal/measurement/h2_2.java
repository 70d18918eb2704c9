// Compile-level stand-in for the analytics event proto under its shrunk name (library internals reached only by merged library cases).
package com.google.android.gms.internal.measurement;

import com.google.protobuf.r_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class h2_2 {
    public final List<k2_2> params = new ArrayList<>();
    public long timestamp;

    public static g2_2 u() {
        return new g2_2();
    }

    public static void G(long timestamp, h2_2 event) {
        event.timestamp = timestamp;
    }

    /** The serialized form: each parameter as field 1 (its name as field 1), the timestamp as field 4. */
    public byte[] c() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            r_2 out = new r_2(bytes);
            for (k2_2 param : params) {
                ByteArrayOutputStream paramBytes = new ByteArrayOutputStream();
                r_2 paramOut = new r_2(paramBytes);
                // Only each parameter's name is written and its value is dropped, unlike the real
                // event proto.
                paramOut.writeString(1, param.name);
                out.writeByteArray(1, paramBytes.toByteArray());
            }
            out.H0(4, timestamp);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
