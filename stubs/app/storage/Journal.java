// Stand-in for the disk LRU cache's journal line reader (Glide's disklrucache internals; reached only
// by ByteLineBuffer): the charset its lines are decoded with.
package app.storage;

import java.nio.charset.Charset;

public class Journal {
    public final Charset charset;

    public Journal(Charset charset) {
        this.charset = charset;
    }
}
