// Stand-in for the mobile ads SDK's AdLoader under its shrunk name (play-services-ads is not
// served): a is the context, b the loader the requests go to; no ad ever arrives.
package x5;

import android.content.Context;

public class d_2 {
    public final Context a;
    public final Loader b;

    public d_2(Context context, c_2 builder) {
        this.a = context;
        this.b = new Loader(builder);
    }

    /** The loader the ad requests go to. */
    public static final class Loader {
        public final c_2 builder;
        public int requested;

        public Loader(c_2 builder) {
            this.builder = builder;
        }

        /** loadAds(request, count): no ad is loaded, so the listeners are never called. */
        public void o2(Object request, int count) {
            requested += count;
        }
    }
}
