// Compile-level stand-in for Firestore's remote-document decode task (library internals reached only by merged library cases): records a row's stored contents with its read time.
package local;

import com.google.protobuf.ByteString;

import java.util.Map;

import app.memory.util.AppPreferences;
import support.RowFilter;
import timing.EpochTime;

public class DocumentDecodeTask implements Runnable {
    public final AppPreferences owner;
    public final byte[] contents;
    public final int seconds;
    public final int nanos;
    public final RowFilter filter;
    public final Map map;

    public DocumentDecodeTask(AppPreferences owner, byte[] contents, int seconds, int nanos, RowFilter filter, Map map) {
        this.owner = owner;
        this.contents = contents;
        this.seconds = seconds;
        this.nanos = nanos;
        this.filter = filter;
        this.map = map;
    }

    @Override
    public void run() {
        if (filter != null && !filter.test(contents)) {
            return;
        }
        synchronized (map) {
            map.put(ByteString.copyFrom(contents), new EpochTime(seconds, nanos));
        }
    }
}
