// Stand-in for the consent SDK's (UMP) consent status under the shrunk name the code uses (not served by
// any registry).
package consentstatus;

public enum ConsentStatus {
    UNKNOWN, NOT_REQUIRED, REQUIRED, OBTAINED
}
