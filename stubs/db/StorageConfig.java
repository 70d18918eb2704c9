// Stand-in for Firebase Storage's network configuration under a shrunk name (Storage is not served by
// any registry): the base URI object URLs are built from.
package db;

import android.net.Uri;

public final class StorageConfig {
    public static final Uri baseUri = Uri.parse("https://firebasestorage.googleapis.com/v0");

    private StorageConfig() {
    }
}
