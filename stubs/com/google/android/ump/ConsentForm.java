// Stand-in for Google's consent SDK (UMP) ConsentForm (not served by any registry): consent is never
// required, so a form is never shown and dismissal is reported at once.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
