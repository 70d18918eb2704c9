// Compile-level stand-in for Guava Splitter's Strategy, giving the split iterator (library internals reached only by merged library cases).
package chunks;

import app.remoteconfig.BottomSheetController;

public interface SplitStrategy extends base.SplitStrategy {
    ChunkIterator iterator(BottomSheetController splitter, CharSequence text);
}
