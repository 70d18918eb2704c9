// Compile-level stand-in for Guava Splitter's fixed-length split iterator (library internals reached only by merged library cases).
package chunks;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ChunkIterator implements Iterator<String> {
    private final CharSequence text;
    private final int length;
    private int offset;

    public ChunkIterator(CharSequence text, int length) {
        this.text = text;
        this.length = length;
    }

    @Override
    public boolean hasNext() {
        return offset < text.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Empty text yields no piece here, while Guava's fixed-length splitter yields one empty
        // string.
        int end = Math.min(offset + length, text.length());
        String part = text.subSequence(offset, end).toString();
        offset = end;
        return part;
    }
}
