// Stand-in for Glide's disk LRU cache (disklrucache internals; reached only by Entry and the journal
// cleanup case of BackgroundTask): the cache folder, the values per entry and the journal of
// operations, rewritten once too many redundant operations pile up.
package app.storage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

public class DiskCache {
    private static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    public final File directory;
    public final int valueCount;
    public final Map<String, Entry> entries = new LinkedHashMap<>(0, 0.75f, true);
    public Writer journal;
    public int redundantOpCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    public synchronized void flushJournal() throws IOException {
        if (journal != null) {
            journal.flush();
        }
    }

    public boolean isFull() {
        return redundantOpCount >= REDUNDANT_OP_COMPACT_THRESHOLD && redundantOpCount >= entries.size();
    }

    /** Writes a fresh journal holding one CLEAN line per readable entry. */
    public synchronized void rebuildJournal() throws IOException {
        if (journal != null) {
            journal.close();
        }
        File file = new File(directory, "journal");
        Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), Charset.forName("US-ASCII")));
        writer.write("libcore.io.DiskLruCache\n1\n1\n" + valueCount + "\n\n");
        for (Entry entry : entries.values()) {
            if (entry.readable) {
                writer.write("CLEAN " + entry.key + "\n");
            }
        }
        writer.flush();
        journal = writer;
    }
}
