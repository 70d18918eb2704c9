// Stand-in for the mobile ads SDK's ad event holder under the shrunk name the code uses (not served by
// any registry).
package adview;

public class AdHolder {
    /** A com.google.android.gms.internal.ads.uu listener (the callers cast it), or null. */
    public Object adListener;

    public AdHolder() {
    }
}
