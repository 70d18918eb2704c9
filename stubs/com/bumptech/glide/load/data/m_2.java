// Stand-in for Glide's InputStreamRewinder under its shrunk name (library internals reached only by
// merged library cases): wraps the stream in a buffered stream marked so that every reader can rewind it.
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;

import imagereader.BufferedImageStream;

public final class m_2 {
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    public final BufferedImageStream b;

    public m_2(InputStream stream, ArrayPool pool) {
        // The pool is ignored here, while the real rewinder takes its buffer from it.
        b = new BufferedImageStream(stream, 64 * 1024);
        b.mark(MARK_READ_LIMIT);
    }
}
