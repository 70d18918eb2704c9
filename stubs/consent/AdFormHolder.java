// Stand-in for the consent SDK's (UMP) form resources under the shrunk name the code uses (not served by
// any registry).
package consent;

public class AdFormHolder {
    public AdFormHolder() {
    }
}
