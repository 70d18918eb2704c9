// Compile-level stand-in for protobuf-lite's CodedOutputStream under its shrunk name (library internals reached only by merged library cases): writes the protobuf wire format to a stream.
package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class r_2 {
    /** The writer wrapping this stream. */
    public Object o;
    public final OutputStream out;

    public r_2(OutputStream out) {
        this.out = out;
    }

    /** writeTag. */
    public void E0(int fieldNumber, int wireType) throws IOException {
        writeVarint((fieldNumber << 3) | wireType);
    }

    /** writeBool. */
    public void q0(int fieldNumber, boolean value) throws IOException {
        E0(fieldNumber, 0);
        out.write(value ? 1 : 0);
    }

    /** writeBytes. */
    public void s0(int fieldNumber, k_2 value) throws IOException {
        writeByteArray(fieldNumber, value.bytes);
    }

    /** writeInt32: negative values are sign-extended to ten bytes. */
    public void y0(int fieldNumber, int value) throws IOException {
        E0(fieldNumber, 0);
        writeVarint(value);
    }

    /** writeFixed32. */
    public void u0(int fieldNumber, int value) throws IOException {
        E0(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xFF);
        }
    }

    /** writeFixed64. */
    public void w0(int fieldNumber, long value) throws IOException {
        E0(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    /** writeUInt32. */
    public void F0(int fieldNumber, int value) throws IOException {
        E0(fieldNumber, 0);
        writeVarint(value & 0xFFFFFFFFL);
    }

    /** writeUInt64 (also int64). */
    public void H0(int fieldNumber, long value) throws IOException {
        E0(fieldNumber, 0);
        writeVarint(value);
    }

    /** writeMessage: the message's bytes, length-delimited. */
    public void A0(int fieldNumber, a_2 message, r1_2 schema) throws IOException {
        // The schema argument is ignored in this stub: the message is serialized through its own
        // d() and written length-delimited, unlike protobuf, which writes the message through the
        // given Schema.
        writeByteArray(fieldNumber, message.d());
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        writeByteArray(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeByteArray(int fieldNumber, byte[] value) throws IOException {
        E0(fieldNumber, 2);
        writeVarint(value.length);
        out.write(value);
    }

    public void writeRawBytes(byte[] value) throws IOException {
        out.write(value);
    }

    public void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void flush() throws IOException {
        out.flush();
    }
}
