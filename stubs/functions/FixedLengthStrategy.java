// Compile-level stand-in for Guava's Splitter.fixedLength strategy (library internals reached only by merged library cases).
package functions;

import app.remoteconfig.BottomSheetController;

import chunks.ChunkIterator;
import chunks.SplitStrategy;

public class FixedLengthStrategy implements SplitStrategy {
    public final int length;
    public final int kind;

    public FixedLengthStrategy(int length, int kind) {
        this.length = length;
        this.kind = kind;
    }

    @Override
    public ChunkIterator iterator(BottomSheetController splitter, CharSequence text) {
        return new ChunkIterator(text, length);
    }
}
