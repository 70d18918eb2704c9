// Compile-level stand-in for protobuf-lite's Timestamp message under its shrunk name (library internals reached only by merged library cases).
package com.google.protobuf;

import java.io.IOException;

public class z1_2 extends e0_2 {
    public long seconds;
    public int nanos;

    public static y1_2 D() {
        return new y1_2();
    }

    public static void y(z1_2 timestamp, long seconds) {
        timestamp.seconds = seconds;
    }

    public static void z(z1_2 timestamp, int nanos) {
        timestamp.nanos = nanos;
    }

    /** getSeconds. */
    public long C() {
        return seconds;
    }

    /** getNanos. */
    public int B() {
        return nanos;
    }

    @Override
    public void writeTo(r_2 output) throws IOException {
        if (seconds != 0) {
            output.H0(1, seconds);
        }
        if (nanos != 0) {
            output.y0(2, nanos);
        }
    }
}
