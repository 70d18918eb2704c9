// Stand-in for the mobile ads SDK's LoadAdError (not served by any registry): every load of the
// stand-in SDK ends with "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends ads.LoadError {
    public static final String SDK_DOMAIN = "com.google.android.gms.ads";
    /** AdRequest.ERROR_CODE_NO_FILL. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every stand-in load reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.", SDK_DOMAIN);
    }

    /**
     * Untyped and always null, unlike the SDK's ResponseInfo.
     */
    public Object getResponseInfo() {
        return null;
    }
}
