// Stand-in for the mobile ads SDK's OnInitializationCompleteListener (not served by any registry).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
