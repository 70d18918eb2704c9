// Stand-in for WorkManager's Data under its shrunk name: holds the real Data; c checks its size the
// way Data.Builder.build() does (toByteArrayInternal throws when over the 10 KB limit).
package s2;

import java.util.Map;

import androidx.work.Data;

public class e_2 {
    public final Data data;

    public e_2(Map<String, ?> values) {
        this.data = new Data(values);
    }

    /** toByteArrayInternal */
    public static byte[] c(e_2 data) {
        return Data.toByteArrayInternal(data.data);
    }
}
