// Stand-in for the mobile ads SDK's LoadAdError under one of the shrunk names the code uses (not served
// by any registry): the error an ad-failure callback gets.
package ads;

import com.google.android.gms.ads.AdError;

public class AdFailure extends AdError {
    public AdFailure(int code, String message, String domain) {
        super(code, message, domain);
    }
}
