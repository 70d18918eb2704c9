// Stand-in for the consent SDK's (UMP) form-load callback under the shrunk name the code uses (not
// served by any registry).
package consent;

public class AdCallback {
    /** A consent.FormContext (the callers cast it). */
    public final Object context;
    public AdFormHolder formResources;

    public AdCallback(Object context) {
        this.context = context;
    }
}
