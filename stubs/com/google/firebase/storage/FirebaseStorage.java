// Stand-in for Firebase Storage's FirebaseStorage (not served by any registry): the bucket is a local
// folder, stubs/storage-data/ by default, or the one named by the system property app.storage.dir.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    /** System property naming the folder that stands for the default bucket. */
    public static final String ROOT_PROPERTY = "app.storage.dir";
    public static final String DEFAULT_ROOT = "stubs/storage-data";

    private static volatile File rootOverride;

    protected FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return c_2.a();
    }

    /** Shrunk name of {@link #getInstance()}. */
    public static FirebaseStorage a() {
        return c_2.a();
    }

    /** Points the bucket at another folder (tests, or a folder copied to the device). */
    public static void setRootDirectory(File dir) {
        rootOverride = dir;
    }

    public static File getRootDirectory() {
        File dir = rootOverride;
        if (dir != null) {
            return dir;
        }
        String prop = System.getProperty(ROOT_PROPERTY);
        if (prop != null && !prop.isEmpty()) {
            return new File(prop);
        }
        return new File(DEFAULT_ROOT);
    }

    public StorageReference getReference() {
        return new i_2((c_2) this, "");
    }

    public StorageReference getReference(String path) {
        return getReference().child(path);
    }

    /** Shrunk name of {@link #getReference()}. */
    public StorageReference c() {
        return getReference();
    }
}
