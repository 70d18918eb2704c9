// Compile-level stand-in for protobuf-lite's CodedOutputStream under its shrunk name (library internals reached only by merged library cases): hands on to the real CodedOutputStream.
package com.google.protobuf;

import java.io.IOException;

public class r_2 {
    /** The writer wrapping this stream. */
    public Object o;
    public final CodedOutputStream out;

    public r_2(CodedOutputStream out) {
        this.out = out;
    }

    public void q0(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
    }

    public void s0(int fieldNumber, k_2 value) throws IOException {
        out.writeByteArray(fieldNumber, value.bytes);
    }

    public void y0(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    public void u0(int fieldNumber, int value) throws IOException {
        out.writeFixed32(fieldNumber, value);
    }

    public void w0(int fieldNumber, long value) throws IOException {
        out.writeFixed64(fieldNumber, value);
    }

    public void F0(int fieldNumber, int value) throws IOException {
        out.writeUInt32(fieldNumber, value);
    }

    public void H0(int fieldNumber, long value) throws IOException {
        out.writeUInt64(fieldNumber, value);
    }

    public void E0(int fieldNumber, int wireType) throws IOException {
        out.writeTag(fieldNumber, wireType);
    }

    public void A0(int fieldNumber, a_2 message, r1_2 schema) throws IOException {
        out.writeByteArray(fieldNumber, message.d());
    }
}
