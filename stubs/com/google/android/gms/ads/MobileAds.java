// Stand-in for the mobile ads SDK's MobileAds (not served by any registry): initialisation completes at
// once, on the main thread; no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /**
     * Only sets a flag and posts an empty status; the SDK starts its adapters before reporting.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationComplete(InitializationStatus.EMPTY);
                }
            });
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static InitializationStatus getInitializationStatus() {
        return initialized ? InitializationStatus.EMPTY : null;
    }

    public static void setAppMuted(boolean muted) {
    }

    public static void setAppVolume(float volume) {
    }

    public static String getVersion() {
        return "0.0.0-local";
    }
}
