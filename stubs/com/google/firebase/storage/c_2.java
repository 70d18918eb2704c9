// Stand-in for Firebase Storage's FirebaseStorage under its shrunk name (not served by any registry):
// the one local-folder bucket that FirebaseStorage.getInstance() hands out.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

public class c_2 extends FirebaseStorage {

    private static c_2 instance;

    /** The app the real SDK ties the bucket to; null when no FirebaseApp was initialised. */
    public final FirebaseApp a;

    c_2(FirebaseApp app) {
        this.a = app;
    }

    public static synchronized c_2 a() {
        if (instance == null) {
            // Without a default app the real SDK throws, while this keeps null.
            FirebaseApp app = null;
            try {
                app = FirebaseApp.getInstance();
            } catch (RuntimeException | LinkageError e) {
                // no default app: the local bucket does not need one
            }
            instance = new c_2(app);
        }
        return instance;
    }

    @Override
    public i_2 getReference() {
        return new i_2(this, "");
    }

    @Override
    public i_2 c() {
        return getReference();
    }
}
