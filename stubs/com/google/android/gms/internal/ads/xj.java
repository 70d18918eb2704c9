// Stand-in for the mobile ads SDK's InterstitialAd implementation under its shrunk name (not served by
// any registry): the stand-in SDK never loads one.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adclient.RemoteAd;

public class xj extends InterstitialAd {
    public final String adUnitId;
    /** The remote side of the ad, or null. */
    public RemoteAd c;
    private FullScreenContentCallback callback;

    public xj(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setImmersiveMode(boolean immersive) {
    }

    @Override
    public void show(Activity activity) {
        // Always reports a failure to show and never displays the ad, unlike the SDK's
        // interstitial.
        if (callback != null) {
            callback.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError(0,
                    "The ad can not be shown.", "com.google.android.gms.ads"));
        }
    }
}
