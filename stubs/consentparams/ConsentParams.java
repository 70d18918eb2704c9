// Stand-in for the consent SDK's (UMP) ConsentRequestParameters under the shrunk name MainActivity uses
// (not served by any registry).
package consentparams;

import com.google.android.ump.ConsentRequestParameters;

public class ConsentParams extends ConsentRequestParameters {
    public ConsentParams() {
        super(new ConsentRequestParameters.Builder());
    }

    public ConsentParams(ConsentParams base) {
        super(base);
    }
}
