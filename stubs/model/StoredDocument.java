// Compile-level stand-in for Firestore's MutableDocument as the local store keeps it (library
// internals reached only by merged library cases).
package model;

public final class StoredDocument {
    public final DocKey key;
    public final Version version;
    public final boolean exists;
    public final boolean valid;

    private StoredDocument(DocKey key, Version version, boolean exists, boolean valid) {
        this.key = key;
        this.version = version;
        this.exists = exists;
        this.valid = valid;
    }

    public static StoredDocument newInvalid(DocKey key) {
        return new StoredDocument(key, Version.NONE, false, false);
    }

    public static StoredDocument newNoDocument(DocKey key, Version version) {
        return new StoredDocument(key, version, false, true);
    }
}
