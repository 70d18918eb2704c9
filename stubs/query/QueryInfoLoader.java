// Stand-in for the mobile ads SDK's QueryInfo.generate under a shrunk name (not served by any
// registry): no ad signals are generated, so nothing is reported back.
package query;

import android.content.Context;

public final class QueryInfoLoader {

    private QueryInfoLoader() {
    }

    public static void generate(Context context, Object params, Object callback) {
    }
}
