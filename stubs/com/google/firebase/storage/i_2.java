// Stand-in for Firebase Storage's StorageReference under its shrunk name (not served by any registry):
// a path in the local bucket folder (see StorageReference).
package com.google.firebase.storage;

public class i_2 extends StorageReference {

    public i_2(c_2 storage, String path) {
        super(storage, path);
    }

    @Override
    public i_2 child(String pathString) {
        return (i_2) super.child(pathString);
    }

    @Override
    public i_2 a(String pathString) {
        return child(pathString);
    }
}
