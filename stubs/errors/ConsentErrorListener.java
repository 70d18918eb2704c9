// Stand-in for the consent SDK's (UMP) update-failure listener under the shrunk name MainActivity uses
// (not served by any registry): logs the error; the app then goes on without asking for consent.
package errors;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        if (error != null) {
            Log.w("UserMessagingPlatform", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
    }
}
