// Stand-in for the consent SDK's (UMP) availability check under the shrunk name the code uses (not served
// by any registry): ads may be requested, as consent is not required.
package consent;

public class AdAvailability {
    public final ConsentStore store;
    public final common.ConsentInfo info;

    public AdAvailability(ConsentStore store, common.ConsentInfo info) {
        this.store = store;
        this.info = info;
    }

    public boolean canRequestAds() {
        // Always true in this stub; the consent SDK answers from the consent status.
        return true;
    }
}
