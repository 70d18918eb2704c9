// Stand-in for the mobile ads SDK's video lifecycle callbacks under its shrunk name (not served by any
// registry).
package com.google.android.gms.internal.ads;

public class n90 {
    public void onVideoStart() {
    }

    public void onVideoPlay() {
    }

    public void onVideoPause() {
    }

    public void onVideoEnd() {
    }

    public void onVideoMute(boolean muted) {
    }
}
