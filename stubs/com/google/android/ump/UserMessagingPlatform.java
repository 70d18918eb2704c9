// Stand-in for Google's consent SDK (UMP) UserMessagingPlatform (not served by any registry): consent is
// not required (status NOT_REQUIRED) and ads may be requested; form calls end at once, on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consent.ConsentComponents.get(context).manager();
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       final OnConsentFormLoadFailureListener onFailure) {
        main(new Runnable() {
            @Override
            public void run() {
                // This always fails here, while the real SDK loads the form that is set up for the
                // app.
                onFailure.onConsentFormLoadFailure(new FormError(FormError.INVALID_OPERATION,
                        "No available form can be built."));
            }
        });
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        final ConsentForm.OnConsentFormDismissedListener listener) {
        main(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormDismissed(null);
            }
        });
    }

    public static void showPrivacyOptionsForm(Activity activity,
                                              final ConsentForm.OnConsentFormDismissedListener listener) {
        main(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormDismissed(new FormError(FormError.INVALID_OPERATION,
                        "Privacy options form is not required."));
            }
        });
    }

    static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
