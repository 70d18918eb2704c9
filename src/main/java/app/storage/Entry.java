/*
 * Describes one cached key: its clean and temporary file per value, the recorded lengths,
 * readability, a sequence number and the current editor.
 */
package app.storage;

import com.bumptech.glide.k_2;

import java.io.File;

public final class Entry {
    public final DiskCache cache;
    public final File[] cleanFiles;
    public k_2 currentEditor;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public long sequenceNumber;

    public Entry(DiskCache diskLruCache, String str) {
        this.cache = diskLruCache;
        this.key = str;
        // Every per-value array is sized by the cache's valueCount.
        int valueCount = diskLruCache.valueCount;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append('.');
        // The length of "key." is saved so setLength can trim back to it after each index and
        // ".tmp" suffix is added.
        int length = stringBuilder.length();
        for (int i = 0; i < diskLruCache.valueCount; i++) {
            stringBuilder.append(i);
            String stringBuilder2 = stringBuilder.toString();
            // For key "a" and two values this yields a.0 and a.0.tmp, then a.1 and a.1.tmp, all in
            // the cache directory.
            File file = new File(diskLruCache.directory, stringBuilder2);
            this.cleanFiles[i] = file;
            stringBuilder.append(".tmp");
            stringBuilder2 = stringBuilder.toString();
            file = new File(diskLruCache.directory, stringBuilder2);
            this.dirtyFiles[i] = file;
            stringBuilder.setLength(length);
        }
    }

    /**
     * Puts a space before each length, so lengths {3, 10} become " 3 10".
     */
    public final String joinLengths() {
        StringBuilder out = new StringBuilder();
        for (long lengthBuffer : this.lengths) {
            out.append(' ').append(lengthBuffer);
        }
        return out.toString();
    }
}
