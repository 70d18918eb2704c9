// Stand-in for the mobile ads SDK's AdRequest builder under the shrunk name ArticleAdapter uses (not
// served by any registry).
package adconfig;

import com.google.android.gms.ads.AdRequest;

public class RequestConfig {
    public final int kind;
    public final AdRequest.Builder builder = new AdRequest.Builder();

    public RequestConfig(int kind) {
        this.kind = kind;
    }
}
