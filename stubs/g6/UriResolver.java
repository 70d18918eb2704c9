// Compile-level stand-in for the mobile ads SDK's URI resolver (play-services-ads is not served;
// reached only by merged library cases): no ad URI is rewritten, so resolve gives the URI back.
package g6;

import android.net.Uri;

public class UriResolver {
    public static final Registry registry = new Registry();

    public static Uri resolve(Uri uri) {
        return uri;
    }
}
