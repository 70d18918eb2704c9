// Stand-in for Firebase Storage's StorageException (not served by any registry): the failure the local
// bucket reports for a missing file or a download over the caller's limit.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    public static final int ERROR_QUOTA_EXCEEDED = -13013;

    private final int errorCode;
    private final int httpResultCode;

    public StorageException(int errorCode, int httpResultCode, String message, Throwable cause) {
        super(message);
        this.errorCode = errorCode;
        this.httpResultCode = httpResultCode;
        if (cause != null) {
            initCause(cause);
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getHttpResultCode() {
        return httpResultCode;
    }

    /**
     * Always false here, while the real one is true for retry-limit errors.
     */
    public boolean getIsRecoverableException() {
        return false;
    }
}
