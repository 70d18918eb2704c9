// Stand-in for the consent SDK's (UMP) component holder under the shrunk name the code uses (not served
// by any registry): one ConsentInformation (consent.AdManager) per process.
package consent;

import android.content.Context;

public class ConsentComponents {
    private static ConsentComponents instance;

    /** Lazy provider of the consent.AdManager. */
    public final Lazy consentInformation = new Lazy(new AdManager());

    private ConsentComponents() {
    }

    public static synchronized ConsentComponents get(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }

    public AdManager manager() {
        return (AdManager) consentInformation.get();
    }
}
