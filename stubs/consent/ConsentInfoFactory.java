// Stand-in for the consent SDK's (UMP) consent-info factory under the shrunk name the code uses (not
// served by any registry).
package consent;

public interface ConsentInfoFactory {
    common.ConsentInfo get();
}
