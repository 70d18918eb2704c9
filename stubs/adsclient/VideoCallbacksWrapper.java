// Stand-in for the mobile ads SDK's video lifecycle callbacks wrapper under the shrunk name the code uses
// (not served by any registry).
package adsclient;

import com.google.android.gms.internal.ads.n90;

public class VideoCallbacksWrapper {
    public final n90 callbacks;

    public VideoCallbacksWrapper(n90 callbacks) {
        this.callbacks = callbacks;
    }
}
