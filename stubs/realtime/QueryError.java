// Stand-in for the Realtime Database's DatabaseError under the name the code uses (not served by any
// registry): why a read of the local JSON tree failed.
package realtime;

public class QueryError {
    public static final int UNAVAILABLE = -10;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;
    private final String details;

    public QueryError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details == null ? "" : details;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public RuntimeException toException() {
        // Plain RuntimeException here; the real DatabaseError gives a DatabaseException.
        return new RuntimeException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
