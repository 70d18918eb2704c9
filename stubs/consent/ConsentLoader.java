// Stand-in for the consent SDK's (UMP) consent loader under the shrunk name the code uses (not served by
// any registry).
package consent;

public class ConsentLoader {
    public ConsentLoader() {
    }
}
