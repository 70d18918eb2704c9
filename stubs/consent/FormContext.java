// Stand-in for the consent SDK's (UMP) form context under the shrunk name the code uses (not served by
// any registry).
package consent;

public class FormContext {
    public FormContext() {
    }
}
