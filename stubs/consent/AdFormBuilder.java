// Stand-in for the consent SDK's (UMP) form loader under the shrunk name the library case of ServiceTask
// uses (not served by any registry).
package consent;

public class AdFormBuilder {
    /** Gives the consent.AdFormHolder, or null when there are no form resources. */
    public final Lazy formResources;
    /** Gives the consent.AdCallback that loads the form. */
    public final Lazy callbackProvider;

    public AdFormBuilder(Lazy formResources, Lazy callbackProvider) {
        this.formResources = formResources;
        this.callbackProvider = callbackProvider;
    }
}
