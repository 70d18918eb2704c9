// Stand-in for the consent SDK's (UMP) consent-info result under the shrunk name the library case of
// ServiceTask uses (not served by any registry).
package consentinfo;

import consentstatus.ConsentStatus;

public class ConsentParams {
    /** A consentstatus.ConsentStatus (the callers cast it). */
    public Object status = ConsentStatus.NOT_REQUIRED;

    public ConsentParams() {
    }
}
