// Stand-in for the consent SDK's (UMP) async form loader under the shrunk name the code uses (not served
// by any registry).
package consent;

public class AdLoader {
    /** Whether the form is cached once it has loaded. */
    public boolean cacheOnLoad;

    public AdLoader() {
    }
}
