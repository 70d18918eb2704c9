// Stand-in for the consent SDK's (UMP) storage key (preference file and key) under the shrunk name the
// code uses (not served by any registry).
package consent;

public class StorageKey {
    public final String fileName;
    public final String key;

    public StorageKey(String fileName, String key) {
        this.fileName = fileName;
        this.key = key;
    }
}
