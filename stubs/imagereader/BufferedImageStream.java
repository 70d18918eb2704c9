// Compile-level stand-in for Glide's RecyclableBufferedInputStream (library internals reached only by merged library cases).
package imagereader;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class BufferedImageStream extends BufferedInputStream {
    /** The buffer the stream was created with. */
    public byte[] buffer;
    /** How far a reset may rewind; widened by stopGrowingBuffers to the whole buffer. */
    public int markLimit;

    public BufferedImageStream(InputStream in, int size) {
        super(in, size);
        this.buffer = buf;
    }

    @Override
    public synchronized void mark(int readLimit) {
        markLimit = Math.max(markLimit, readLimit);
        super.mark(markLimit);
    }
}
