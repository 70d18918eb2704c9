// Stand-in for the mobile ads SDK's InterstitialAdLoadCallback under its shrunk name (not served by any
// registry): o0 is onAdFailedToLoad, p0 onAdLoaded.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.LoadError;

public abstract class k21 extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        p0(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        o0(error);
    }

    public void o0(LoadError error) {
    }

    public void p0(Object loadedAd) {
    }
}
