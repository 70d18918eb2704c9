// Stand-in for the consent SDK's consent information (UMP, not served by any registry): consent is
// never required here, so it is always complete.
package app.consent;

public class ConsentState {
    public boolean isComplete() {
        return true;
    }
}
