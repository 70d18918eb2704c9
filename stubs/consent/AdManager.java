// Stand-in for the consent SDK's (UMP) ConsentInformation implementation under the shrunk name the code
// uses (not served by any registry): consent is not required and ads may be requested.
package consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import requests.AdExecutor;

public class AdManager implements ConsentInformation {
    public final Object lock = new Object();
    public boolean consentRequested;
    public final AdExecutor requestRunner = new AdExecutor();

    /**
     * Starts and stays NOT_REQUIRED, so canRequestAds always gives true.
     */
    private int status = ConsentStatus.NOT_REQUIRED;

    public AdManager() {
    }

    /** canRequestAds: true, consent is not required. */
    public boolean canLoadAds() {
        return canRequestAds();
    }

    @Override
    public boolean canRequestAds() {
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    @Override
    public int getConsentStatus() {
        return status;
    }

    @Override
    public boolean isConsentFormAvailable() {
        // Fixed false: no consent form is ever available here.
        return false;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    /**
     * Ignores the activity and parameters, sends no request and never calls onFailure; success is
     * always posted to the main thread.
     */
    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         final OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        synchronized (lock) {
            consentRequested = true;
            status = ConsentStatus.NOT_REQUIRED;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    @Override
    public void reset() {
        synchronized (lock) {
            consentRequested = false;
            status = ConsentStatus.NOT_REQUIRED;
        }
    }
}
