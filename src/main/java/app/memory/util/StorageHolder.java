/*
 * Shared storage instance, created once at class load, used by DatabaseDownloadTask.
 */
package app.memory.util;

public abstract class StorageHolder {

    public static final com.google.firebase.storage.i_2 storage = com.google.firebase.storage.c_2.a().c();

}
