/*
 * Runnable that starts a download from StorageHolder.storage and routes the outcome to a
 * ByteArrayCallback through SuccessHandler and FailureHandler, which pass either the bytes or
 * null.
 */
package app.memory.util;

import tasks.Future;
import tasks.TaskExecutors;

public final class DatabaseDownloadTask implements Runnable {
    public final String name;
    public final ByteArrayCallback callback;
    public final int mode;

    public DatabaseDownloadTask (String fileName, ByteArrayCallback callback, int mode){
        this.mode = mode;

        this.name = fileName;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Mode 0 fetches name as a full path, passing 2 MiB to b. Any other mode fetches
        // db/<name>.zip, passing 5 MiB (5,242,880). The default block ends in break, so it never
        // falls into case 0.
        switch (mode) {
            default: {
                try {
                    Future s2 = StorageHolder.storage.a("db/" + name + ".zip").b(1024 * 1024 * 5);
                    s2.addOnSuccessListener(TaskExecutors.DEFAULT, new SuccessHandler(callback, 0));
                    s2.addOnFailureListener(new FailureHandler(0, callback));
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
            break;
            case 0: {
                try {
                    Future s2 = StorageHolder.storage.a(name).b(1024 * 1024 * 2);
                    s2.addOnSuccessListener(TaskExecutors.DEFAULT, new SuccessHandler(callback, 1));
                    s2.addOnFailureListener(new FailureHandler(1, callback));
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        }
    }

}
