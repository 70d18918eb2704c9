// Compile-level stand-in for a mobile ads SDK task holder (play-services-ads is not served; reached
// only by merged library cases): the context and the placement it works for.
package d6;

import android.content.Context;

public class AdItemClickListener {
    public final Context context;
    public final Config config;

    public AdItemClickListener(Context context, String placementId) {
        this.context = context;
        this.config = new Config(placementId);
    }

    /** The placement settings. */
    public static final class Config {
        public final String placementId;

        public Config(String placementId) {
            this.placementId = placementId;
        }
    }
}
