// Stand-in for Firebase Storage's StorageReference (not served by any registry): a path in the local
// bucket folder; getBytes reads the file, failing as the real service does when it is missing or too big.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StorageReference {

    /** The gs:// address of this object, as the real SDK keeps it. */
    public final Uri y;
    /** The bucket this reference belongs to. */
    public final c_2 z;
    protected final String path;

    protected StorageReference(c_2 storage, String path) {
        this.z = storage;
        this.path = normalize(path);
        this.y = Uri.parse("gs://local-bucket/" + this.path);
    }

    static String normalize(String path) {
        if (path == null) {
            return "";
        }
        String p = path.replace('\\', '/');
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        while (p.contains("//")) {
            p = p.replace("//", "/");
        }
        return p;
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        String child = normalize(pathString);
        return new i_2(z, path.isEmpty() ? child : path + "/" + child);
    }

    /** Shrunk name of {@link #child(String)}. */
    public StorageReference a(String pathString) {
        return child(pathString);
    }

    public StorageReference getRoot() {
        return new i_2(z, "");
    }

    public StorageReference getParent() {
        if (path.isEmpty()) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        return new i_2(z, slash < 0 ? "" : path.substring(0, slash));
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /**
     * A fixed name here, while the real SDK gives the app's configured bucket.
     */
    public String getBucket() {
        return "local-bucket";
    }

    public FirebaseStorage getStorage() {
        return z;
    }

    /** The file this reference stands for in the local bucket folder. */
    public File getLocalFile() {
        return new File(FirebaseStorage.getRootDirectory(), path);
    }

    /**
     * Reads the whole object. The task fails with a StorageException when the object does not exist
     * or is larger than maxDownloadSizeBytes; listeners are called on the main thread.
     */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        // The task is already complete when returned, while the real download runs in the
        // background.
        File file = getLocalFile();
        if (!file.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, 404,
                    "Object does not exist at location.", null));
        }
        if (file.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, 0,
                    "An unknown error occurred, please check the HTTP result code and inner exception for server response.",
                    new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded.")));
        }
        try {
            return Tasks.forResult(readAll(file));
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, 0, e.getMessage(), e));
        }
    }

    /** Shrunk name of {@link #getBytes(long)}: the same task, under the shrunk Task type the callers hold. */
    public q7.u_2<byte[]> b(long maxDownloadSizeBytes) {
        return new q7.u_2<>(getBytes(maxDownloadSizeBytes));
    }

    /** A file:// address of the object; fails like getBytes when the object does not exist. */
    public Task<Uri> getDownloadUrl() {
        // The real SDK gives an https download address instead.
        File file = getLocalFile();
        if (!file.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, 404,
                    "Object does not exist at location.", null));
        }
        return Tasks.forResult(Uri.fromFile(file.getAbsoluteFile()));
    }

    private static byte[] readAll(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        }
        return data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://local-bucket/" + path;
    }
}
