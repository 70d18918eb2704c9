// Stand-in for the consent SDK's (UMP) component factory under the shrunk name the code uses (not served
// by any registry).
package consent;

public interface ConsentFactory {
    Object get();
}
