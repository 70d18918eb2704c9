/*
 * Receives the outcome of a full-screen ad load and records it in static fields of
 * com.bumptech.glide.c_2. On failure, o0 clears l_3, sets p false and increments J. On success, p0
 * stores the ad in l_3, sets p false, attaches an AdCloseListener and resets J to 0. J therefore
 * counts failures since the last success, for example 1, then 2, then 0.
 */
package app.memory.util;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.k21;
import com.google.android.gms.internal.ads.xj;

import adclient.ContentCallbackWrapper;
import adclient.RemoteAd;
import ads.LoadError;
import adutil.AdLogger;
import fullscreen.FullScreenAd;

public final class AdLoadListener extends k21 {
    public AdLoadListener(Activity activity){
    }

    @Override
    public final void o0(LoadError error) {
        com.bumptech.glide.c_2.l_3 = null;
        com.bumptech.glide.c_2.p = false;
        com.bumptech.glide.c_2.J++;
    }

    @Override
    public final void p0(Object loadedAd) {
        final FullScreenAd ad = (FullScreenAd) loadedAd;
        com.bumptech.glide.c_2.l_3 = ad;
        com.bumptech.glide.c_2.p = false;
        try {
            AdCloseListener closeListener = new AdCloseListener();
            // If the ad is not an xj, this cast throws and the outer catch logs it; l_3 keeps the
            // ad and J is still reset below.
            xj adImpl = (xj) ad;
            // attach the close listener to the loaded ad
            try {
                RemoteAd remoteAd = adImpl.c;
                if (remoteAd != null) {
                    remoteAd.setContentCallback(new ContentCallbackWrapper(closeListener));
                }
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        com.bumptech.glide.c_2.J = 0;
    }
}
