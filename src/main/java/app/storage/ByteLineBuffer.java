/*
 * Collects the bytes of one line and decodes them with the owning journal's charset, dropping a
 * trailing carriage return.
 */
package app.storage;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class ByteLineBuffer extends ByteArrayOutputStream {
    public final Journal owner;

    public ByteLineBuffer(Journal journal, int size) {
        super(size);
        this.owner = journal;
    }

    @Override
    public final String toString() {
        String str;
        // A final byte 13 is excluded: bytes "abc\r" give count 4 and decode length 3.
        int length = (this.count <= 0 || this.buf[this.count - 1] != 13) ? this.count : this.count - 1;
        try {
            str = new String(this.buf, 0, length, this.owner.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        return str;
    }
}
